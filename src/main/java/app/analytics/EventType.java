/*
 * Enumerates the event types whose lower-cased names are sent as an event's "type" parameter.
 */
package app.analytics;

import java.util.Locale;

/**
 * The "type" parameter of an analytics event; value is what is sent.
 */
public enum EventType {
    DEFAULT,
    CLICK,
    NOTIFICATION,
    START,
    WEEK,
    BACK,
    DONE,
    ENTER,
    EVENING,
    FULL_SCREEN,
    HIDE,
    MONTH,
    MORNING,
    NEXT,
    NOON,
    ONE,
    POPUP,
    RANGE,
    SKIP,
    SYSTEM,
    THREE,
    TWO,
    USER,
    ALL,
    CLOSE,
    REPORT,
    SHOW,
    SUMMARY,
    ARTICLE,
    CUSTOM,
    DASHBOARD,
    DAY,
    DELETE,
    ERROR,
    GENERAL,
    LOAD,
    MEASURE,
    MEDICINE,
    RECORD,
    REMINDER,
    RESUME,
    RETRY,
    SAVE,
    SIX,
    SUBMIT,
    TAP,
    TIMER,
    TIP,
    TODAY,
    YEAR,
    EMPTY,
    NON_EMPTY,
    ENABLED,
    DISABLED,
    PRIMARY,
    SECONDARY;

    public final String value;

    /**
     * Built from the constant's name, so FULL_SCREEN sends "full_screen" and NON_EMPTY sends
     * "non_empty". Locale.ROOT keeps the result the same on every device. Renaming a constant
     * changes the text that is sent.
     */
    EventType() {
        this.value = name().toLowerCase(Locale.ROOT);
    }
}
