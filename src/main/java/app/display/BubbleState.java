/*
 * Holds one static flag shared by all code in the process.
 */
package app.display;

public final class BubbleState {
    // True while the bubble service runs.
    public static boolean running;
}
