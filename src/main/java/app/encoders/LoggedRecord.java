/*
 * The copy constructor shares the same EventDetails object instead of cloning it.
 */
package app.encoders;

/**
 * The logged record; LogTransport sends a copy taken when the event is encoded.
 */
public final class LoggedRecord {
    public EventDetails details;

    public LoggedRecord() {
    }

    public LoggedRecord(LoggedRecord record) {
        details = record.details;
    }
}
