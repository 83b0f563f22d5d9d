// Stand-in for kotlinx.coroutines' UndispatchedCoroutine: none is made here (see a9.e_2).
package h9;

public class g1 {
}
