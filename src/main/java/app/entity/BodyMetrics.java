/*
 * Records one body measurement: age, weight in kilograms and height in centimetres, with a fixed
 * id and timestamp and a mutable update time. getBmi divides the weight by the height in metres
 * squared. getCategory and level map that number to the first BmiLevelInfo band that contains it.
 */
package app.entity;

import bmi.BmiLevelInfo;
import app.strings.StringDecoder;
import app.binding2.AppUtilsKt;
import app.util.MiscHelpers;
import java.io.Serializable;

public final class BodyMetrics implements Serializable {
    public final long id;
    public int age;
    public int weightKg;
    public int heightCm;
    public final long timestamp;
    public long updatedAt;

    /**
     * The arguments come in a different order from the fields: age comes before id, and timestamp
     * before heightCm. Check positions when calling.
     */
    public BodyMetrics(int age, long id, int weightKg, long timestamp, int heightCm, long updatedAt) {
        this.id = id;
        this.age = age;
        this.weightKg = weightKg;
        this.heightCm = heightCm;
        this.timestamp = timestamp;
        this.updatedAt = updatedAt;
    }

    public final float getBmi() {
        // Height is turned into metres before squaring. For example, 70 kg at 175 cm gives 70 /
        // 1.75² ≈ 22.86 before normalizeFloat. A heightCm of 0 makes this float division infinite
        // or NaN rather than throwing.
        float bmi = this.weightKg / ((float) Math.pow(this.heightCm / 100.0f, 2));
        return AppUtilsKt.normalizeFloat(bmi);
    }

    public final BmiLevelInfo getCategory() {
        float bmi = getBmi();
        // values() iterates in declaration order, so where bands overlap the earliest one wins. A
        // BMI that no band contains falls back to DEFAULT.
        for (BmiLevelInfo bmiLevelInfo : BmiLevelInfo.values()) {
            if (bmiLevelInfo.contains(bmi)) {
                return bmiLevelInfo;
            }
        }
        return BmiLevelInfo.DEFAULT;
    }

    /** The BMI level, under the name SyncGate reads. */
    public final BmiLevelInfo level() {
        return getCategory();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyMetrics)) {
            return false;
        }
        BodyMetrics bodyMetrics = (BodyMetrics) obj;
        if (this.id != bodyMetrics.id) {
            return false;
        }
        if (this.age != bodyMetrics.age) {
            return false;
        }
        if (this.weightKg != bodyMetrics.weightKg) {
            return false;
        }
        if (this.heightCm != bodyMetrics.heightCm) {
            return false;
        }
        if (this.timestamp != bodyMetrics.timestamp) {
            return false;
        }
        return this.updatedAt == bodyMetrics.updatedAt;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        // Uses the same fields as equals, each step multiplied by 31. Longs are reduced by xor-ing
        // their high and low halves.
        int result = (((((((((int) (idValue ^ (idValue >>> 32))) * 31) + this.age) * 31) + this.weightKg) * 31) + this.heightCm) * 31) + ((int) (this.timestamp ^ (this.timestamp >>> 32)));
        return (result * 31) + ((int) (this.updatedAt ^ (this.updatedAt >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.id, "");
        MiscHelpers.appendResolved(sb, "", this.age);
        MiscHelpers.appendResolved(sb, "", this.weightKg);
        MiscHelpers.appendResolved(sb, "", this.heightCm);
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.timestamp, "");
        return androidx.collection.eee_2.II(sb, this.updatedAt, ')');
    }
}
