/*
 * Converts a bar data set into a flat float array of rectangles, four values per bar, ready for
 * drawing. A write cursor moves through the array during one pass and goes back to 0 at the end.
 * The buffer is reused and never cleared between passes.
 */
package app.graphics.geometry;

import app.chart.render2.LabeledBarEntry;

import app.chart.data.BarDataSet;
import app.chart.data.Entry;

public final class LineBuffer {
    public int index;
    public float barWidth;
    public final float[] buffer;
    /** The same array as buffer: left, top, right, bottom of each bar. */
    public final float[] vertices;

    public LineBuffer(int size, boolean flag) {
        this.index = 0;
        // The size must be at least 4 times the number of non-null entries, or feed writes past
        // the end of the array.
        this.buffer = new float[size];
        this.vertices = this.buffer;
        this.barWidth = 1.0f;
    }

    /** Fills vertices from the data set's bars (see feed). */
    public final void fillVertices(BarDataSet barDataSet) {
        feed(barDataSet);
    }

    // Writes left, top, right and bottom of every bar into the buffer.
    public final void feed(BarDataSet barDataSet) {
        float size = barDataSet.values.size() * 1.0f;
        // With the default width of 1.0, a bar at x = 3 spans from 2.5 to 3.5.
        float halfWidth = this.barWidth / 2.0f;
        for (int i = 0; ((float) i) < size; i++) {
            Entry entry = (LabeledBarEntry) barDataSet.getEntryForIndex(i);
            if (entry != null) {
                float value = entry.y;
                float x = entry.x;
                float left = x - halfWidth;
                float right = x + halfWidth;
                // Top becomes max(y, 0) and bottom becomes min(y, 0): y = 5 gives top 5 and bottom
                // 0, while y = -2 gives top 0 and bottom -2.
                float top = value >= 0.0f ? value : 0.0f;
                if (!(value <= 0.0f)) {
                    value = 0.0f;
                }
                if (top > 0.0f) {
                    top *= 1.0f;
                } else {
                    value *= 1.0f;
                }
                float[] values = this.buffer;
                // Each bar takes the next four slots; null entries write nothing, so the bars
                // after them move up with no gap left.
                int start = this.index;
                int next = start + 1;
                this.index = next;
                values[start] = left;
                this.index = next + 1;
                values[next] = top;
                this.index = start + 3;
                values[start + 2] = right;
                this.index = start + 4;
                values[start + 3] = value;
            }
        }
        // Resetting the cursor makes the next pass overwrite from slot 0; slots past the last
        // written bar keep their old values.
        this.index = 0;
    }
}
