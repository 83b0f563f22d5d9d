/*
 * A one-method interface; callers get the format version from implementations.
 */
package app.encoders;

/**
 * Logging settings: logFormatVersion() is the log format version, 0 for JSON.
 */
public interface LogSettings {
    int logFormatVersion();
}
