package app.encoders;

/**
 * A log event.
 */
public interface LogEvent {
}
