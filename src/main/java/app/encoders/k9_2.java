package app.encoders;

/**
 * Logging settings: a() is the log format version, 0 for JSON.
 */
public interface k9_2 {
    int a();
}
