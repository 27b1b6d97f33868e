/*
 * Immutable record that pairs an int value with a duration under an id, with value-based equality,
 * hashing and text.
 */
package app.entity;

import app.strings.StringDecoder;
import app.util.MiscHelpers;

public final class TimedValue {
    public final long id;
    public final int value;
    public final long duration;

    /**
     * The parameters run value, id, duration, while the fields run id, value, duration. Positional
     * calls must follow the constructor's order.
     */
    public TimedValue(int value, long id, long duration) {
        this.id = id;
        this.value = value;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedValue)) {
            return false;
        }
        TimedValue timedValue = (TimedValue) obj;
        if (this.id != timedValue.id) {
            return false;
        }
        if (this.value != timedValue.value) {
            return false;
        }
        return this.duration == timedValue.duration;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        // Folds id, value and duration with multiplier 31: the same fields that equals compares.
        int result = (((((int) (idValue ^ (idValue >>> 32))) * 31) + this.value) * 31) + ((int) (this.duration ^ (this.duration >>> 32)));
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints id, value and duration in that order, closing with ')'.
        sb.append(StringDecoder.decode(""));
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.id, "");
        MiscHelpers.appendResolved(sb, "", this.value);
        return androidx.collection.eee_2.II(sb, this.duration, ')');
    }
}
