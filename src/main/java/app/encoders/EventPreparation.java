/*
 * A static hook with an empty body; calling it changes no state.
 */
package app.encoders;

public final class EventPreparation {
    /** Called before each event is encoded; there is nothing to prepare. */
    public static void prepare() {
    }
}
