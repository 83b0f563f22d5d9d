// Stand-in for kotlin's IntRange: a progression with step 1; p is the empty range.
package d9;

public final class c_2 extends a_2 {
    public static final c_2 p = new c_2(1, 0);

    public c_2(int first, int last) {
        super(first, last, 1);
    }
}
