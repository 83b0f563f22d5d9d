/*
 * Mutable and unsynchronised; EventDetails copies json from it at construction.
 */
package app.encoders;

/**
 * Event details being built; json is set for the JSON format.
 */
public final class EventDetailsBuilder {
    public Boolean g;
    public boolean json;
}
