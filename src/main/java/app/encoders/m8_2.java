package app.encoders;

/**
 * The event details as sent.
 */
public final class m8_2 {
    public final boolean i;

    public m8_2(l8_2 details) {
        i = details.i;
    }
}
