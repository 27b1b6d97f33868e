/*
 * Mutable record of a sequence number and an index, stamped with a time under a fixed id. It has
 * field-by-field equality, hashing and a text form.
 */
package app.entity;

import app.strings.StringDecoder;
import app.util.MiscHelpers;

public final class Interval {
    public final long id;
    public int sequence;
    public int index;
    public long timestamp;

    public Interval(long id, int sequence, int index, long timestamp) {
        this.id = id;
        this.sequence = sequence;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        // Equality requires all four fields to match. hashCode folds in the same set of fields, so
        // the two stay consistent.
        Interval interval = (Interval) obj;
        if (this.id != interval.id) {
            return false;
        }
        if (this.sequence != interval.sequence) {
            return false;
        }
        if (this.index != interval.index) {
            return false;
        }
        return this.timestamp == interval.timestamp;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        // Each long is reduced with value ^ (value >>> 32) before mixing, which matches
        // Long.hashCode.
        int result = (((((((int) (idValue ^ (idValue >>> 32))) * 31) + this.sequence) * 31) + this.index) * 31) + ((int) (this.timestamp ^ (this.timestamp >>> 32)));
        return result;
    }

    @Override
    public final String toString() {
        // The output lists id, sequence, index and timestamp in that order, closed with ')'.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.id, "");
        MiscHelpers.appendResolved(sb, "", this.sequence);
        MiscHelpers.appendResolved(sb, "", this.index);
        return androidx.collection.eee_2.II(sb, this.timestamp, ')');
    }
}
