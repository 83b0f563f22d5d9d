// Stand-in for ML Kit's text recognition component: makes recognizer tasks (`a`) and picks their executor (`b`).
package k7;

import f7.d_2;

public final class i_2 {
    public final Tasks a = new Tasks();
    public final d_2 b = new d_2();

    public static final class Tasks {
        public Object b(l7.a_2 options) {
            return new b_2();
        }
    }
}
