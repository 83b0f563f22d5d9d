/*
 * Immutable copy of the builder's json flag, taken at construction time.
 */
package app.encoders;

/**
 * The event details as sent.
 */
public final class EventDetails {
    public final boolean json;

    public EventDetails(EventDetailsBuilder details) {
        json = details.json;
    }
}
