/*
 * An empty final class with no fields, methods or constructor logic.
 */
package app.encoders;

public final class ThreadRecord {
}
