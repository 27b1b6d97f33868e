/*
 * Labels values as truncated integers. Mode 0 prints the number alone, and any other mode appends
 * a string resource read through AppContextHolder.
 */
package app.chart.view;

import app.binding2.AppContextHolder;

import app.chart.formatter.ValueFormatter;

public final class ResourceLabelFormatter extends ValueFormatter {
    public final int mode;

    public ResourceLabelFormatter(int mode) {
        this.mode = mode;
    }

    @Override
    public final String format(float value) {
        switch (this.mode) {
            case 0:
                // The cast truncates toward zero, so 72.9 gives "72" and -3.7 gives "-3".
                return String.valueOf((int) value);
            default:
                return String.valueOf((int) value) + AppContextHolder.getString(2131887082);
        }
    }
}
