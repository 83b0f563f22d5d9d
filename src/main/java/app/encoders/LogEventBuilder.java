/*
 * Each builder owns a fresh record and details; the references are final, their contents stay
 * mutable.
 */
package app.encoders;

/**
 * A log event being built: the record that is sent and the details that go into it.
 */
public final class LogEventBuilder implements LogEvent {
    public final LoggedRecord record = new LoggedRecord();
    public final EventDetailsBuilder details = new EventDetailsBuilder();
}
