package model;

/**
 * When a blood-glucose reading was taken. Each condition has its own target range (a
 * {@link app.entity.Threshold} row with the same id); DEFAULT is the range used when no
 * condition is picked. The names shown to the user come from string resources
 * ({@link app.entity.Threshold#getConditionName()}).
 */
public enum ConditionType {
    DEFAULT(0L),
    CONDITION_1(1L),
    CONDITION_2(2L),
    CONDITION_3(3L),
    CONDITION_4(4L),
    CONDITION_5(5L),
    CONDITION_6(6L),
    CONDITION_7(7L),
    CONDITION_8(8L);

    public final long id;

    ConditionType(long id) {
        this.id = id;
    }
}
