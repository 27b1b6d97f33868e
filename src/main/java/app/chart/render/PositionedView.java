/*
 * Contract for views that update their content from a chart entry and its highlight event.
 */
package app.chart.render;

import app.chart.data.Entry;
import app.chart.highlight.Event;

public interface PositionedView {
    void refreshContent(Entry entry, Event event);
}
