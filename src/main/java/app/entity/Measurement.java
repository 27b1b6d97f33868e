/*
 * Serializable record of a float ratio and an int code over a start and end time, keyed by a fixed
 * id. All the other fields are mutable.
 */
package app.entity;

import app.strings.StringDecoder;

import java.io.Serializable;
import app.util.MiscHelpers;

public final class Measurement implements Serializable {
    public final long id;
    public float ratio;
    public int code;
    public long startTime;
    public long endTime;

    public Measurement(long id, float ratio, int code, long startTime, long endTime) {
        this.id = id;
        this.ratio = ratio;
        this.code = code;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Measurement)) {
            return false;
        }
        Measurement measurement = (Measurement) obj;
        if (this.id != measurement.id) {
            return false;
        }
        // Float.compare is used rather than ==. As a result, two NaN ratios count as equal, and
        // 0.0 differs from -0.0. This matches the floatToIntBits call in hashCode.
        if (Float.compare(this.ratio, measurement.ratio) != 0) {
            return false;
        }
        if (this.code != measurement.code) {
            return false;
        }
        if (this.startTime != measurement.startTime) {
            return false;
        }
        return this.endTime == measurement.endTime;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        // Mixes id, the bit pattern of ratio, code, startTime and endTime in the same order as
        // equals, with multiplier 31.
        int result = (((((((((int) (idValue ^ (idValue >>> 32))) * 31) + Float.floatToIntBits(this.ratio)) * 31) + this.code) * 31) + ((int) (this.startTime ^ (this.startTime >>> 32)))) * 31) + ((int) (this.endTime ^ (this.endTime >>> 32)));
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // ratio is appended directly as a float and followed by a decoded label before code.
        // endTime goes last, with the closing ')'.
        sb.append(StringDecoder.decode(""));
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.id, "");
        sb.append(this.ratio);
        sb.append(StringDecoder.decode(""));
        MiscHelpers.appendResolved(sb, "", this.code);
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.startTime, "");
        return androidx.collection.eee_2.II(sb, this.endTime, ')');
    }
}
