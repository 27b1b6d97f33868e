/*
 * Holds one day's water goal, where the id and date-time are fixed and the target can be changed
 * in place. Equality and hashing cover all three fields. Changing todayTargetWater on an instance
 * already used as a HashMap key or HashSet element therefore leaves it stored under a stale hash.
 */
package app.water;

import java.io.Serializable;

import app.util.MiscHelpers;
public final class TodayWaterData implements Serializable {
    public final long id;
    public final long todayDateTime;
    public int todayTargetWater;

    public TodayWaterData(long id, long todayDateTime, int todayTargetWater) {
        this.id = id;
        this.todayDateTime = todayDateTime;
        this.todayTargetWater = todayTargetWater;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TodayWaterData)) {
            return false;
        }
        TodayWaterData todayWaterData = (TodayWaterData) object;
        if (this.id != todayWaterData.id || this.todayDateTime != todayWaterData.todayDateTime || this.todayTargetWater != todayWaterData.todayTargetWater) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each long into an int by XOR-ing its high and low halves, the same fold
        // Long.hashCode uses, then combines the three parts with the multiplier 31.
        return (((((int) (this.id ^ (this.id >>> 32))) * 31) + ((int) (this.todayDateTime ^ (this.todayDateTime >>> 32)))) * 31) + this.todayTargetWater;
    }

    @Override
    public final String toString() {
        return MiscHelpers.appendIntAndChar(new StringBuilder("TodayWaterData(id=").append(this.id).append(", todayDateTime=").append(this.todayDateTime).append(", todayTargetWater="), todayTargetWater, ')');

    }
}
