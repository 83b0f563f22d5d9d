/*
 * An empty final class that declares no fields or methods.
 */
package app.encoders;

public final class RecordI {
}
