/*
 * Holds a minimum, maximum and target float together with a level, under an id that also selects a
 * ConditionType. Each text getter passes one value, with the level and a caller-supplied unit,
 * through BloodPressureClassifier.convertReading, then through normalizeFloat and String.valueOf.
 * getConditionName turns the id into a string from AppContextHolder. The format* and label methods
 * just return these results.
 */
package app.entity;

import app.strings.StringDecoder;
import model.ConditionType;
import app.model2.UnitSystem;
import app.binding2.AppContextHolder;
import app.binding2.AppUtilsKt;
import app.binding2.BloodPressureClassifier;
import app.util.MiscHelpers;
import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;

public final class Threshold implements Serializable {
    public final long id;
    public int level;
    public float minValue;
    public float maxValue;
    public float targetValue;

    public Threshold(long id, int level, float minValue, float maxValue, float targetValue) {
        this.id = id;
        this.level = level;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.targetValue = targetValue;
    }

    // Bits 8 and 0x10 of mask select the default max and target values.
    public Threshold(long id, int mask, float maxValue, float targetValue) {
        // Delegates with level UnitSystem.STANDARD.code and minValue 72. Mask 0x18 forces max to
        // 99 and target to 126, while mask 0 keeps both arguments.
        this(id, UnitSystem.STANDARD.code, 72.0f, (mask & 8) != 0 ? 99.0f : maxValue, (mask & 0x10) != 0 ? 126.0f : targetValue);
    }

    public final String getMinValueText(int unit) {
        // The conversion takes this.level as its first argument, so the same minValue can print
        // differently when either the level or the unit changes.
        float converted = BloodPressureClassifier.INSTANCE.convertReading(this.level, this.minValue, unit);
        return String.valueOf(AppUtilsKt.normalizeFloat(converted));
    }

    public final String getConditionName() {
        // Searches ConditionType for an entry whose id field equals this threshold's id; the level
        // is not used. With no match, type stays ConditionType.DEFAULT.
        ConditionType type = ConditionType.DEFAULT;
        for (ConditionType candidate : ConditionType.values()) {
            if (candidate.id == this.id) {
                type = candidate;
                break;
            }
        }
        // The switch is on the ordinal, so the nine cases follow ConditionType's declaration
        // order. Reordering that enum changes which string each case returns, and an ordinal above
        // 8 throws NoWhenBranchMatchedException.
        switch (type.ordinal()) {
            case 0:
                return AppContextHolder.getString(2131886481);
            case 1:
                return AppContextHolder.getString(2131886480);
            case 2:
                return AppContextHolder.getString(2131886483);
            case 3:
                return AppContextHolder.getString(2131886482);
            case 4:
                return AppContextHolder.getString(2131886475);
            case 5:
                return AppContextHolder.getString(2131886476);
            case 6:
                return AppContextHolder.getString(2131886477);
            case 7:
                return AppContextHolder.getString(2131886479);
            case 8:
                return AppContextHolder.getString(2131886478);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getMaxValueText(int unit) {
        float converted = BloodPressureClassifier.INSTANCE.convertReading(this.level, this.maxValue, unit);
        return String.valueOf(AppUtilsKt.normalizeFloat(converted));
    }

    public final String getTargetValueText(int unit) {
        float converted = BloodPressureClassifier.INSTANCE.convertReading(this.level, this.targetValue, unit);
        return String.valueOf(AppUtilsKt.normalizeFloat(converted));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Threshold)) {
            return false;
        }
        Threshold threshold = (Threshold) obj;
        if (this.id != threshold.id) {
            return false;
        }
        if (this.level != threshold.level) {
            return false;
        }
        // Float.compare makes NaN equal NaN and 0.0 differ from -0.0. This is consistent with the
        // floatToIntBits calls in hashCode.
        if (Float.compare(this.minValue, threshold.minValue) != 0) {
            return false;
        }
        if (Float.compare(this.maxValue, threshold.maxValue) != 0) {
            return false;
        }
        return Float.compare(this.targetValue, threshold.targetValue) == 0;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        int result = (((((((((int) (idValue ^ (idValue >>> 32))) * 31) + this.level) * 31) + Float.floatToIntBits(this.minValue)) * 31) + Float.floatToIntBits(this.maxValue)) * 31) + Float.floatToIntBits(this.targetValue);
        return result;
    }

    @Override
    public final String toString() {
        // This toString appends the three floats directly and closes the text itself with ')' and
        // sb.toString().
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.id, "");
        MiscHelpers.appendResolved(sb, "", this.level);
        sb.append(this.minValue);
        sb.append(StringDecoder.decode(""));
        sb.append(this.maxValue);
        sb.append(StringDecoder.decode(""));
        sb.append(this.targetValue);
        sb.append(')');
        return sb.toString();
    }

    // The range dialog and the time-slot wheel read the three values and the slot name under
    // these names.
    public final String formatPrimary(int unit) {
        return getMinValueText(unit);
    }

    public final String formatSecondary(int unit) {
        return getMaxValueText(unit);
    }

    public final String formatTertiary(int unit) {
        return getTargetValueText(unit);
    }

    /**
     * getLabel and label repeat the full ConditionType search on every call.
     */
    public final String getLabel() {
        return getConditionName();
    }

    public final String label() {
        return getConditionName();
    }
}
