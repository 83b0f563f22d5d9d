// Stand-in for kotlin's Unit.
package q8;

public final class f_2 {
    public static final f_2 a = new f_2();
}
