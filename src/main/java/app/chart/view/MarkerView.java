/*
 * Marker that shows one chart entry's text, produced by a ValueLabelFormatter, in a TextView from
 * the inflated layout. On each refresh it may hide the label for bar entries, sets the text, then
 * re-measures and re-lays itself out. getOffset reads that fresh size to place the marker centred
 * above the point.
 */
package app.chart.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.chart.render.BaseMarkerView;
import app.chart.render2.ValueLabelFormatter;
import app.chart2.FloatPoint;

import app.chart.data.BarEntry;
import app.chart.data.Entry;
import app.chart.highlight.Event;

import org.jetbrains.annotations.NotNull;

public final class MarkerView extends BaseMarkerView {
    public final ValueLabelFormatter labelFormatter;
    public final TextView label;

    @Override
    public final void refreshContent(Entry entry, Event highlight) {
        BarEntry originalEntry = null;
        if (entry instanceof BarEntry) {
            BarEntry chartEntry = (BarEntry) entry;
            // originalEntry is null, so the label goes GONE (8) only when primary equals secondary
            // and becomes VISIBLE (0) otherwise; non-bar entries leave visibility unchanged.
            if (((BarEntry) (chartEntry.primary == chartEntry.secondary ? entry : originalEntry)) != null) {
                if (this.label != null) {
                    this.label.setVisibility(8);
                }
            } else if (this.label != null) {
                this.label.setVisibility(0);
            }
        }
        if (this.label != null) {
            ValueLabelFormatter valueLabelFormatter = this.labelFormatter;
            // A missing formatter or a null result shows an empty string.
            String formattedLabel = valueLabelFormatter != null ? valueLabelFormatter.formatEntry(entry) : null;
            this.label.setText(formattedLabel == null ? "" : formattedLabel);
        }
        // Re-measures after the text changes so getWidth and getHeight reflect the new text before
        // getOffset uses them.
        measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    @NotNull
    public FloatPoint getOffset() {
        // Centres the marker horizontally and lifts it by its full height plus 100 px; width 120
        // and height 40 give (-60, -140), and the integer division turns width 121 into -60 as
        // well.
        return new FloatPoint(-(getWidth() / 2), -getHeight() - 100);
    }

    public MarkerView(Context context, ValueLabelFormatter formatter) {
        super(context);
        this.labelFormatter = formatter;
        // May be null if the layout lacks this view; each use is null-checked.
        this.label = (TextView) findViewById(2131363617);
    }
}
