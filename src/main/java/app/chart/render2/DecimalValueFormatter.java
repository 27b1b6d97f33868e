/*
 * Turns chart values into text. With useIntegers set, the value is truncated toward zero (2.9
 * gives "2" and −2.9 gives "-2"); otherwise Float's default form is used.
 */
package app.chart.render2;

import app.chart.formatter.ValueFormatter;

public final class DecimalValueFormatter extends ValueFormatter {

    public final boolean useIntegers;

    public DecimalValueFormatter(boolean useIntegers) {
        this.useIntegers = useIntegers;
    }

    @Override
    public final String formatValue(float value) {
        return useIntegers ? String.valueOf((int) value) : String.valueOf(value);
    }
}
