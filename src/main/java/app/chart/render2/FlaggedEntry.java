/*
 * Chart entry whose hasBackground flag makes LineValueRenderer draw a rounded box behind the
 * value.
 */
package app.chart.render2;

import app.chart.data.Entry;

public class FlaggedEntry extends Entry {
    public FlaggedEntry(float x, float y) {
        super(x, y);
    }

    public boolean hasBackground = false;
}
