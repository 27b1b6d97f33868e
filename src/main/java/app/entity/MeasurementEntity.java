package app.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

// One blood-pressure reading. label holds the ids of its tags, joined by ",".
@Entity
public final class MeasurementEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public final long id;
    public long date;
    public int systolic;
    public int diastolic;
    public int pulse;
    public int category;
    public String label;

    public MeasurementEntity(long id, long date, int systolic, int diastolic, int pulse, int category, String label) {
        this.id = id;
        this.date = date;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
        this.category = category;
        this.label = label;
    }

    // The tag ids stored in label, or null when the reading has no tags.
    public final long[] getIds() {
        String text = this.label;
        // A null or empty label means no tags, so callers get null here, not an empty array.
        if (text == null || text.length() == 0) {
            return null;
        }
        String[] parts = text.split(",");
        long[] ids = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Spaces around each id are trimmed, so "3, 7" gives {3, 7}. A trailing comma is
            // dropped by split, but a non-numeric part or an empty one as in "3,,7" throws
            // NumberFormatException.
            ids[i] = Long.parseLong(parts[i].trim());
        }
        return ids;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeasurementEntity)) {
            return false;
        }
        MeasurementEntity other = (MeasurementEntity) obj;
        // label is compared null-safely; two null labels count as equal.
        return this.id == other.id && this.date == other.date && this.systolic == other.systolic
                && this.diastolic == other.diastolic && this.pulse == other.pulse && this.category == other.category
                && (this.label == null ? other.label == null : this.label.equals(other.label));
    }

    @Override
    public final int hashCode() {
        // Each long is folded into an int by XOR-ing its high and low halves, then fields are
        // combined with the multiplier 31; any overflow simply wraps.
        int result = (int) (this.id ^ (this.id >>> 32));
        result = (result * 31) + ((int) (this.date ^ (this.date >>> 32)));
        result = (((((((result * 31) + this.systolic) * 31) + this.diastolic) * 31) + this.pulse) * 31) + this.category;
        return (result * 31) + (this.label == null ? 0 : this.label.hashCode());
    }
}
