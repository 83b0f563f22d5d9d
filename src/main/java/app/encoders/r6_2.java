package app.encoders;

/**
 * The logged record; LogTransport sends a copy taken when the event is encoded.
 */
public final class r6_2 {
    public m8_2 m;

    public r6_2() {
    }

    public r6_2(r6_2 record) {
        m = record.m;
    }
}
