package app.encoders;

/**
 * A log event.
 */
public interface j9_2 {
}
