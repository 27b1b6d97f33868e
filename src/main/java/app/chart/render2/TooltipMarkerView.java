/*
 * Marker view that shows the formatter's text for the highlighted entry. For candle entries it
 * hides the text at the last index and shows it at any other index. refreshContent measures with
 * unspecified sizes and lays the view out at its measured size, so getOffset's width and height
 * reflect the new text.
 */
package app.chart.render2;

import android.content.Context;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import app.chart.data.CandleEntry;
import app.chart.data.Entry;
import app.chart.highlight.Event;
import app.chart.render.BaseMarkerView;
import app.chart2.FloatPoint;

public final class TooltipMarkerView extends BaseMarkerView {
    public final TextView labelView;
    public final ValueLabelFormatter formatter;

    public TooltipMarkerView(Context context, ValueLabelFormatter formatter) {
        super(context);
        this.formatter = formatter;
        this.labelView = findViewById(R.id.content);
    }

    @Override
    public final void refreshContent(Entry entry, Event highlighter) {
        if (entry instanceof CandleEntry) {
            CandleEntry candleEntry = (CandleEntry) entry;
            // lastEntry is non-null only when the candle's index equals its lastIndex.
            CandleEntry lastEntry = candleEntry.index == candleEntry.lastIndex ? candleEntry : null;
            if (lastEntry != null) {
                if (labelView != null) labelView.setVisibility(GONE);
            } else if (labelView != null) labelView.setVisibility(VISIBLE);
        }
        if (labelView != null) {
            // A missing formatter or a null result leaves the label empty instead of failing.
            String value = formatter != null ? formatter.formatEntry(entry) : null;
            labelView.setText(value != null ? value : "");
        }
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @NotNull
    @Override
    public FloatPoint getOffset() {
        // Integer division centres the marker horizontally; a width of 101 gives −50. The marker's
        // bottom sits 100 pixels above the point.
        return new FloatPoint(-(getWidth() / 2), -getHeight() - 100);
    }
}
