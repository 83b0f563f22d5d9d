/*
 * A marker interface that declares no methods to implement.
 */
package app.encoders;

public interface ComponentOwner {
}
