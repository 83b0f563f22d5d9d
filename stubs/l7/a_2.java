// Stand-in for ML Kit's text recognizer options: the default (Latin) options, no executor of their own.
package l7;

import java.util.concurrent.Executor;

public final class a_2 {
    public static final a_2 c = new a_2();
    public Executor b;

    public String a() {
        return "TextRecognizer";
    }
}
