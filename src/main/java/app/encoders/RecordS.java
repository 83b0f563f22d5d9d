/*
 * Final and empty; instances carry nothing beyond their identity.
 */
package app.encoders;

public final class RecordS {
}
