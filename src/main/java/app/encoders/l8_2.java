package app.encoders;

/**
 * Event details being built; i is set for the JSON format.
 */
public final class l8_2 {
    public Boolean g;
    public boolean i;
}
