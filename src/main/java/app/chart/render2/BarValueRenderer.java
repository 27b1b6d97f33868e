/*
 * Draws bar charts as rounded bars with optional full-height shadow columns, then writes a text
 * label above or below each bar. drawDataSet fills buffers[index] with four floats per bar (left,
 * top, right, bottom) and converts them to pixels in place. drawValues reads those same buffers
 * without refilling them, so it depends on drawDataSet having run for each data set first. Labels
 * come from getBarLabel, which prefers an entry's own label over its formatted value. Both passes
 * clip against the view port, skipping bars to the left of it and stopping at the first bar past
 * its right side, which assumes entries run in increasing x.
 */
package app.chart.render2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

import app.chart.animation.ChartAnimator;
import app.chart.data.BarDataSet;
import app.chart.formatter.ValueFormatter;
import app.chart.render.BarRenderer;
import app.chart.render.RenderUtils;
import app.chart2.DensityUtils;
import app.chart2.FloatPoint;
import app.chart2.Transformer;
import app.chart2.ViewPortHandler;
import app.graphics.geometry.LineBuffer;
import app.strings.StringDecoder;

public final class BarValueRenderer extends BarRenderer {

    /**
     * Scratch rectangle reused for every shadow column. Its horizontal bounds come from the
     * entry's x, and its vertical bounds are replaced with the content area after mapping.
     */
    public final RectF barRect = new RectF();

    public BarValueRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * TextUtils.isEmpty treats both null and zero length as empty. An entry without its own label
     * therefore falls back to formatting its y value.
     */
    public static String getBarLabel(ValueFormatter formatter, LabeledBarEntry entry) {
        String label = entry.label;
        if (!TextUtils.isEmpty(label)) return label;
        return formatter.formatValue(entry.y);
    }

    @Override
    public final void drawDataSet(Canvas canvas, BarDataSet dataSet, int index) {
        Transformer transformer = chart.getTransformer();
        borderPaint.setColor(dataSet.borderColor);
        borderPaint.setStrokeWidth(DensityUtils.convertDpToPixel(0F));

        if (chart.isDrawBarShadowEnabled()) {
            shadowPaint.setColor(dataSet.shadowColor);
            // barWidth is in x-value units, and half of it goes on each side so the column is
            // centred on the entry's x. For example, x = 3 and width 0.8 give 2.6 to 3.4 before
            // mapping.
            float barWidth = chart.getBarData().barWidth;
            float barWidthHalf = barWidth / 2F;
            float x;
            final ArrayList values = dataSet.values;
            int size = values.size();
            int count = Math.min((int) Math.ceil(size * 1F), size);
            for (int i = 0; i < count; ++i) {
                x = ((LabeledBarEntry) dataSet.getEntryForIndex(i)).x;
                barRect.left = x - barWidthHalf;
                barRect.right = x + barWidthHalf;

                // The offset, touch and content matrices are applied in that order to turn value
                // coordinates into screen pixels. Only the left and right results matter here,
                // because top and bottom are overwritten below.
                transformer.offsetMatrix.mapRect(barRect);
                transformer.viewPortHandler.touchMatrix.mapRect(barRect);
                transformer.contentMatrix.mapRect(barRect);

                // restrict drawable bound of BarCharts
                if (!((ViewPortHandler) this.viewPortHandler).isLeftEdge(barRect.right)) continue;
                if (!((ViewPortHandler) this.viewPortHandler).isRightEdge(barRect.left)) break;

                // The shadow spans the whole content height whatever the bar's value.
                barRect.top = ((ViewPortHandler) this.viewPortHandler).contentRect.top;
                barRect.bottom = ((ViewPortHandler) this.viewPortHandler).contentRect.bottom;
                canvas.drawRect(barRect, shadowPaint);
            }
        }
        LineBuffer buffer = buffers[index];
        chart.isInverted();
        buffer.barWidth = chart.getBarData().barWidth;

        // The vertices array holds one four-float group per bar and is converted to pixels in
        // place. drawValues later reuses the pixel values.
        buffer.fillVertices(dataSet);
        float[] vertices = buffer.vertices;
        transformer.pointValuesToPixel(vertices);
        // With a single colour the paint is set once. Otherwise each bar takes the colour at a /
        // 4, which is its bar index; a = 8 gives bar 2.
        boolean singleColor = dataSet.colors.size() == 1;
        if (singleColor) {
            this.renderPaint.setColor(dataSet.getColor());
        }
        for (int a = 0; a < vertices.length; a += 4) {
            if (!((ViewPortHandler) this.viewPortHandler).isLeftEdge(vertices[a + 2]))
                continue;
            if (!((ViewPortHandler) this.viewPortHandler).isRightEdge(vertices[a])) break;
            if (!singleColor) {
                // Set the color for the currently drawn value.
                this.renderPaint.setColor(dataSet.getColor(a / 4));
            }
            // The corner radius is 10 pixels on both axes and is not scaled by screen density.
            canvas.drawRoundRect(vertices[a], vertices[a + 1], vertices[a + 2], vertices[a + 3], 10, 10, renderPaint);
        }
    }

    @Override
    public final void drawValues(Canvas canvas) {
        BarChart chart = this.chart;
        if (isReady(chart)) {
            List dataSets = chart.getBarData().dataSets;
            // 4.5 dp is the gap between a bar's end and its label.
            float valueOffsetPlus = DensityUtils.convertDpToPixel(4.5F);
            // When this flag is on, positive labels sit above the bar top (offset −4.5 dp) and
            // negative ones below the bar end. When it is off, the text height plus 4.5 dp moves
            // labels inside the bar.
            boolean inverted = chart.isDrawValueAboveBarEnabled();
            for (int dataIndex = 0; dataIndex < chart.getBarData().getDataSetCount(); dataIndex++) {
                BarDataSet dataSet = (BarDataSet) dataSets.get(dataIndex);
                if (RenderUtils.isDrawable(dataSet)) {
                    applyValueStyle(dataSet);
                    chart.isInverted();
                    // Text height is measured with the value paint, so it must follow
                    // applyValueStyle to reflect the data set's text size.
                    float valueTextHeight = DensityUtils.getTextHeight(valuePaint, StringDecoder.decode("oA=="));
                    float valueOffsetPos = inverted ? -valueOffsetPlus : valueTextHeight + valueOffsetPlus;
                    float valueOffsetNeg = inverted ? valueTextHeight + valueOffsetPlus : -valueOffsetPlus;
                    LineBuffer buffer = buffers[dataIndex];
                    ValueFormatter formatter = dataSet.getValueFormatter();
                    FloatPoint drawOffset = FloatPoint.copyOf(dataSet.iconsOffset);
                    drawOffset.valueX = DensityUtils.convertDpToPixel(drawOffset.valueX);
                    drawOffset.valueY = DensityUtils.convertDpToPixel(drawOffset.valueY);
                    if (dataSet.isStacked()) {
                        // In the stacked branch, j counts entries while text steps through the
                        // vertices in groups of four. The sign of the value picks the offset added
                        // to the group's top.
                        for (int j = 0, text = 0; j < dataSet.values.size() * 1F; j++, text += 4) {
                            LabeledBarEntry entry = ((LabeledBarEntry) dataSet.getEntryForIndex(j));

                            float value = entry.y;
                            float[] vertices = buffer.vertices;
                            float x = (vertices[text] + vertices[text + 2]) / 2F;

                            int color = dataSet.getValueTextColor(j);
                            // draw text
                            if (!((ViewPortHandler) this.viewPortHandler).isRightEdge(x)) break;
                            if (!((ViewPortHandler) this.viewPortHandler).isTopEdge(vertices[text + 1]))
                                continue;
                            if (!((ViewPortHandler) this.viewPortHandler).isLeftEdge(x)) continue;
                            // A label is drawn only when the set draws values and the entry is
                            // visible or carries its own label. An invisible entry that has a
                            // label is still drawn.
                            if (dataSet.drawValues && (entry.visible || !TextUtils.isEmpty(entry.label))) {
                                String label = getBarLabel(formatter, entry);
                                float y = buffer.vertices[text + 1] + (value >= 0 ? valueOffsetPos : valueOffsetNeg);
                                this.valuePaint.setColor(color);
                                canvas.drawText(label, x, y, valuePaint);
                            }
                        }
                    } else {
                        // In the flat branch the vertex array drives the loop: j steps four floats
                        // per bar, and text is the matching entry index.
                        for (int j = 0, text = 0; j < buffer.vertices.length * 1F; j += 4, text++) {

                            float x = (buffer.vertices[j] + buffer.vertices[j + 2]) / 2F;

                            // draw text
                            if (!((ViewPortHandler) this.viewPortHandler).isRightEdge(x)) break;
                            if (!((ViewPortHandler) this.viewPortHandler).isTopEdge(buffer.vertices[j + 1]))
                                continue;
                            if (!((ViewPortHandler) this.viewPortHandler).isLeftEdge(x)) continue;

                            LabeledBarEntry entry = ((LabeledBarEntry) dataSet.getEntryForIndex(text));

                            if (dataSet.drawValues && (entry.visible || !TextUtils.isEmpty(entry.label))) {
                                String label = getBarLabel(formatter, entry);
                                // Positive values anchor at the bar top and negative ones at the
                                // bar bottom. For example, with the above-bar flag on, a value of
                                // −5 puts the baseline at bottom + text height + 4.5 dp, below the
                                // bar's end.
                                float y = entry.y >= 0 ?
                                        buffer.vertices[j + 1] + valueOffsetPos
                                        : buffer.vertices[j + 3] + valueOffsetNeg;
                                int color = dataSet.getValueTextColor(text);
                                this.valuePaint.setColor(color);
                                canvas.drawText(label, x, y, valuePaint);
                            }

                        }
                    }
                    FloatPoint.recycle(drawOffset);
                }
            }
        }
    }
}
