/*
 * Maps each SeriesType to a color resolved through the application context held by
 * AppContextHolder.
 */
package app.binding2;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;

import app.model2.SeriesType;

public abstract class ColorMapper {

    public static int toColor(SeriesType type) {
        // Switches on the enum's ordinal, so reordering the SeriesType constants changes which
        // color each gets; StatusPresenter.colorFor repeats this same table case for case.
        switch (type.ordinal()) {
            case 0:
                return ContextCompat.getColor(AppContextHolder.getContext(), 2131099820);
            case 1:
                return ContextCompat.getColor(AppContextHolder.getContext(), 2131099819);
            case 2:
                return ContextCompat.getColor(AppContextHolder.getContext(), 2131099815);
            case 3:
                return ContextCompat.getColor(AppContextHolder.getContext(), 2131099817);
            case 4:
                return ContextCompat.getColor(AppContextHolder.getContext(), 2131099818);
            case 5:
                return ContextCompat.getColor(AppContextHolder.getContext(), 2131099816);
            // Reached only for an ordinal above 5.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
