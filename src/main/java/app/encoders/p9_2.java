package app.encoders;

/**
 * A log event being built: the record that is sent and the details that go into it.
 */
public final class p9_2 implements j9_2 {
    public final r6_2 a = new r6_2();
    public final l8_2 b = new l8_2();
}
