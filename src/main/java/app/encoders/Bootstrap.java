/*
 * Calling init any number of times, in any order, has no effect.
 */
package app.encoders;

public final class Bootstrap {
    /** Called by each ComponentHolder; there is nothing to set up. */
    public static void init() {
    }
}
