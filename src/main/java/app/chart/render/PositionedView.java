package app.chart.render;

import data.Entry;

import highlight.Event;

public interface PositionedView {
    /**
     * Implementations update their content for the given entry and highlight event.
     */
    void refreshContent(Entry entry, Event event);
}
