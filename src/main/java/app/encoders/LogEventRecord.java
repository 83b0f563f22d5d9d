/*
 * Declares a final type that holds no state and defines no behaviour.
 */
package app.encoders;

public final class LogEventRecord {
}
