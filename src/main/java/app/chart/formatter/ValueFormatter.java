package app.chart.formatter;

/**
 * Turns chart values into text. formatValue is used for value labels, format for axis labels and
 * formatText for measuring axis labels; each falls back to the one before.
 */
public abstract class ValueFormatter {

    public String formatValue(float value) {
        return String.valueOf(value);
    }

    public String format(float value) {
        return formatValue(value);
    }

    public String formatText(float value) {
        return format(value);
    }
}
