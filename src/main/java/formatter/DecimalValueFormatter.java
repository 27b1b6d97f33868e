package formatter;

import java.text.DecimalFormat;

import app.chart.formatter.ValueFormatter;

/**
 * Formats values with decimalFormat; decimalDigits records how many digits it was built for.
 */
public final class DecimalValueFormatter extends ValueFormatter {
    public int decimalDigits;
    public DecimalFormat decimalFormat;

    @Override
    public String formatValue(float value) {
        if (decimalFormat == null) {
            return String.valueOf(value);
        }
        return decimalFormat.format(value);
    }
}
