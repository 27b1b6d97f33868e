/*
 * Formatting contract; TooltipMarkerView calls formatEntry for each highlighted entry.
 */
package app.chart.render2;

import app.chart.data.Entry;

public interface ValueLabelFormatter {
    String formatValue(float value);

    String formatEntry(Entry entry);
}
