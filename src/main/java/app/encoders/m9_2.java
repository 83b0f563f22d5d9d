package app.encoders;

/**
 * Sends log events.
 */
public interface m9_2 {
    void a(j9_2 logEvent);
}
