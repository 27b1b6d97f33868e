/*
 * Maps UnitType ordinals to switch case numbers: MMHG to 1, KPA to 2, and any other constant to 0.
 * Each assignment catches NoSuchFieldError, so a missing constant leaves its slot at 0 and class
 * initialisation does not fail.
 */
package app.viewmodel;

import app.model2.UnitType;

public abstract class UnitTypeMapping {
    // Ordinal lookup table for switches over UnitType
    public static final int[] $SwitchMap$app$model2$UnitType;

    static {
        int[] ordinals = new int[UnitType.values().length];
        try {
            ordinals[UnitType.MMHG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UnitType.KPA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model2$UnitType = ordinals;
    }
}
