/*
 * Holds one alarm's settings as a mutable, serializable value: clock time, active and
 * weekly-repeat flags, vibrate, duration and a creation stamp. The text getters pad the hour and
 * minute and join them. getText and describe both return that joined string, so every caller shows
 * the same text. Equality and hashing cover all eight fields.
 */
package app.entity;

import app.strings.StringDecoder;
import app.model2.AppConstants;
import app.util.MiscHelpers;
import java.io.Serializable;

public final class AlarmTime implements Serializable, TextModel {
    public final long id;
    public int hour;
    public int minute;
    public boolean active;
    public boolean repeatsWeekly;
    public boolean vibrate;
    public int duration;
    public long createdAt;

    public AlarmTime(long id, int hour, int minute, boolean active, boolean repeatsWeekly, boolean vibrate, int duration, long createdAt) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.active = active;
        this.repeatsWeekly = repeatsWeekly;
        this.vibrate = vibrate;
        this.duration = duration;
        this.createdAt = createdAt;
    }

    // Bits 0x20 and 0x40 of mask select the default vibrate and duration values.
    public AlarmTime(int hour, int minute, boolean vibrate, int duration, int mask) {
        // Delegates with id 0, active and repeatsWeekly both true, and createdAt -1. For example,
        // mask 0x60 forces vibrate to false and duration to AppConstants.DEFAULT.value, while mask
        // 0 keeps both arguments as passed.
        this(0L, hour, minute, true, true, (mask & 32) != 0 ? false : vibrate, (mask & 64) != 0 ? AppConstants.DEFAULT.value : duration, -1L);
    }

    /** A copy to edit without touching this one. */
    public final AlarmTime copy() {
        return copy$default(this);
    }

    /**
     * Every field is a primitive, so the new instance shares no state with the source.
     */
    public static AlarmTime copy$default(AlarmTime alarmTime) {
        return new AlarmTime(alarmTime.id, alarmTime.hour, alarmTime.minute, alarmTime.active, alarmTime.repeatsWeekly, alarmTime.vibrate, alarmTime.duration, alarmTime.createdAt);
    }

    public final String getHourText() {
        int hourValue = this.hour;
        // Single digits get a leading "0": hour 7 gives "07", and hour 14 gives "14".
        if (hourValue >= 10) {
            return String.valueOf(hourValue);
        }
        return "0" + this.hour;
    }

    public final String getTimeText() {
        // A decoded separator sits between the padded hour text and the minute text.
        return getHourText() + StringDecoder.decode("") + getMinuteText();
    }

    /** The text of a reminder item: its time. */
    public final String getText() {
        return getTimeText();
    }

    /** The alarm's time as the widgets show it. */
    public final String describe() {
        return getTimeText();
    }

    public final String getMinuteText() {
        int minuteValue = this.minute;
        if (minuteValue >= 10) {
            return String.valueOf(minuteValue);
        }
        // Minute 0 takes its own branch and returns a decoded string. The "0" + minute path below
        // covers 1 to 9, so minute 5 gives "05".
        if (minuteValue == 0) {
            return StringDecoder.decode("");
        }
        return "0" + this.minute;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlarmTime)) {
            return false;
        }
        // Checks all eight fields in declaration order and stops at the first difference. hashCode
        // mixes the same fields, so equal alarms always hash alike.
        AlarmTime alarmTime = (AlarmTime) obj;
        if (this.id != alarmTime.id) {
            return false;
        }
        if (this.hour != alarmTime.hour) {
            return false;
        }
        if (this.minute != alarmTime.minute) {
            return false;
        }
        if (this.active != alarmTime.active) {
            return false;
        }
        if (this.repeatsWeekly != alarmTime.repeatsWeekly) {
            return false;
        }
        if (this.vibrate != alarmTime.vibrate) {
            return false;
        }
        if (this.duration != alarmTime.duration) {
            return false;
        }
        return this.createdAt == alarmTime.createdAt;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        // Each step multiplies the running total by 31. Longs enter as value ^ (value >>> 32),
        // booleans as 1231 or 1237 as in Boolean.hashCode, and ints as they are; int overflow just
        // wraps.
        int result = (((((((((((((((int) (idValue ^ (idValue >>> 32))) * 31) + this.hour) * 31) + this.minute) * 31) + (this.active ? 1231 : 1237)) * 31) + (this.repeatsWeekly ? 1231 : 1237)) * 31) + (this.vibrate ? 1231 : 1237)) * 31) + this.duration) * 31) + ((int) (this.createdAt ^ (this.createdAt >>> 32)));
        return result;
    }

    @Override
    public final String toString() {
        // Fields are appended in declaration order through helpers and decoded labels. createdAt
        // goes last, together with the closing ')'.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.id, "");
        MiscHelpers.appendResolved(sb, "", this.hour);
        MiscHelpers.appendResolved(sb, "", this.minute);
        sb.append(this.active);
        sb.append(StringDecoder.decode(""));
        sb.append(this.repeatsWeekly);
        sb.append(StringDecoder.decode(""));
        sb.append(this.vibrate);
        sb.append(StringDecoder.decode(""));
        MiscHelpers.appendResolved(sb, "", this.duration);
        return androidx.collection.eee_2.II(sb, this.createdAt, ')');
    }

    public final int getTotalMinutes() {
        // Gives minutes since midnight: 7:30 gives 7 * 60 + 30 = 450. No range check is made on
        // hour or minute.
        return (this.hour * 60) + this.minute;
    }
}
