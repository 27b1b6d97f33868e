package app.analytics;

/**
 * Level of an ad-tracking event.
 */
public enum EventLevel {
    INFO;
}
