// Stand-in for kotlinx.coroutines' updateUndispatchedCompletion: no continuation here belongs to an undispatched coroutine.
package a9;

public final class e_2 {
    public static h9.g1 i(t8.d_2 continuation, t8.f_2 context) {
        return null;
    }
}
