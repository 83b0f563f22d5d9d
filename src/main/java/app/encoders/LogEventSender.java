/*
 * Declares one callback; implementations decide how a LogEvent is delivered.
 */
package app.encoders;

/**
 * Sends log events.
 */
public interface LogEventSender {
    void send(LogEvent logEvent);
}
