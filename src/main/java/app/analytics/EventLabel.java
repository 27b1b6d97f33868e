package app.analytics;

import java.util.Locale;

/**
 * The "from" parameter of an analytics event (the screen or source); value is what is sent, key is the same text used as an extra.
 */
public enum EventLabel {
    DEFAULT,
    MAIN,
    BMI_HISTORY,
    DIALOG,
    INFORMATION,
    ALARM,
    BMI_RECORD,
    HEADER,
    HISTORY_RECORD,
    LANGUAGE_SETTINGS,
    LOOK_RECORD,
    PREVIEW,
    REMINDER,
    STATS,
    TIME,
    TITLE,
    WATER_HISTORY,
    AD,
    ALPHA,
    AUTO,
    BETA,
    BMI_REMINDER,
    CHANGED,
    CHART,
    DASHBOARD,
    DELTA,
    EDIT_DETAIL,
    FIRST_LAUNCH,
    GAMMA,
    HOME,
    INFORMATION_EXTRA,
    LABEL_A,
    LABEL_B,
    LABEL_C,
    LABEL_D,
    LABEL_E,
    LABEL_DEFAULT,
    LABEL_SYSTEM,
    LABEL_TIMEOUT,
    M,
    MENU,
    NORMAL,
    PUSH,
    RECORD,
    RECORD_VIEW,
    RESIDENT,
    SCREEN,
    SELECTION,
    SHORTCUT,
    USER,
    WATER,
    WATER_RECORD,
    WEIGHT_REMINDER,
    WIDGET,
    BMI,
    EDIT,
    START,
    CLOSE,
    CONFIRM,
    PRIMARY,
    LAUNCH,
    SPLASH;

    public final String value;
    public final String key;

    EventLabel() {
        this.value = name().toLowerCase(Locale.ROOT);
        this.key = name().toLowerCase(Locale.ROOT);
    }
}
