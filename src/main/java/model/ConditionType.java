package model;

/**
 * When a blood-glucose reading was taken. Each condition has its own target range (a
 * {@link app.entity.Threshold} row with the same id); DEFAULT is the range used when no
 * condition is picked.
 */
public enum ConditionType {
    DEFAULT(0L),
    FASTING(1L),
    BEFORE_BREAKFAST(2L),
    AFTER_BREAKFAST(3L),
    BEFORE_LUNCH(4L),
    AFTER_LUNCH(5L),
    BEFORE_DINNER(6L),
    AFTER_DINNER(7L),
    BEFORE_SLEEP(8L);

    public final long id;

    ConditionType(long id) {
        this.id = id;
    }
}
