package app.binding;

import ad.data.RecordRepository;

import app.entity.AlarmTime;

/**
 * One DAO of the health or ad database as the service locator hands it out, with the kind of
 * DAO it holds. Callers read the DAO as dao, target or value.
 */
public final class CheckedItem<T> {
    public final T dao;
    public final T target;
    public final T value;
    public final int kind;

    public CheckedItem(T dao, int kind) {
        this.dao = dao;
        this.target = dao;
        this.value = dao;
        this.kind = kind;
    }

    /** Adds one alarm time through the alarm DAO this holds. */
    public void add(AlarmTime alarmTime) {
        ((RecordRepository) this.dao).insertRecord(alarmTime);
    }
}
