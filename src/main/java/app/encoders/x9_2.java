package app.encoders;

public final class x9_2 {
    /** Called before each event is encoded; there is nothing to prepare. */
    public static void a() {
    }
}
