/*
 * Draws value text above line-chart points, optionally over a rounded background box. For each
 * drawable, non-empty data set it turns the entries in the visible range into pixel x,y pairs and
 * clips each pair against the view port. It then measures the text, draws the box when the entry
 * is flagged, and draws the text. Entries carrying a label show that label instead of the
 * formatted value, shifted right. Every label is lifted clear of the point's circle by a shift
 * taken from the circle radius.
 */
package app.chart.render2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

import app.chart.animation.ChartAnimator;
import app.chart.data.Entry;
import app.chart.data.LineDataSet;
import app.chart.formatter.ValueFormatter;
import app.chart.render.LineRenderer;
import app.chart.render.RenderUtils;
import app.chart2.DensityUtils;
import app.chart2.FloatPoint;
import app.chart2.Transformer;
import app.chart2.ViewPortHandler;
import app.binding2.AppContextHolder;

public final class LineValueRenderer extends LineRenderer {
    public final Paint backgroundPaint =  new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineValueRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // The background colour is resolved once, at construction, from a colour resource through
        // the application context.
        backgroundPaint.setColor(ContextCompat.getColor(AppContextHolder.getContext(), 2131099887));
    }

    @Override
    public final void drawValues(Canvas canvas) {
        LineChart lineChart = this.chart;
        if (isReady(chart)) {
            List dataSets = lineChart.getLineData().dataSets;
            for (int dataIndex = 0; dataIndex < dataSets.size(); ++dataIndex) {
                LineDataSet dataSet = (LineDataSet) dataSets.get(dataIndex);
                if (RenderUtils.isDrawable(dataSet) && dataSet.values.size() >= 1) {
                    applyValueStyle(dataSet);
                    Transformer transformer = lineChart.getTransformer();
                    // The shift is 1.75 times the circle radius, halved when circles are not
                    // drawn, then truncated. A radius of 4 gives 7 with circles and 3 (from 3.5)
                    // without.
                    float shiftPixel = dataSet.circleRadius * 1.75F;
                    int shift = (int) (dataSet.drawCircles ? shiftPixel : shiftPixel / 2);
                    bounds.set(chart, dataSet);
                    // positions holds x,y pairs for entries bounds.min through bounds.max. Pair i
                    // / 2 therefore maps to entry bounds.min + i / 2, so with min = 10, i = 6
                    // reads entry 13.
                    float[] positions = transformer.generateTransformedValuesLine(dataSet, bounds.min, bounds.max);
                    ValueFormatter formatter = dataSet.getValueFormatter();
                    FloatPoint drawOffset = FloatPoint.copyOf(dataSet.iconsOffset);
                    drawOffset.valueX = DensityUtils.convertDpToPixel(drawOffset.valueX);
                    drawOffset.valueY = DensityUtils.convertDpToPixel(drawOffset.valueY);
                    for (int i = 0; i < positions.length; i += 2) {
                        float xPos = positions[i];
                        float yPos = positions[i + 1];
                        // The first point past the right side ends the loop. Points failing the
                        // left or top tests are skipped.
                        if (!((ViewPortHandler) viewPortHandler).isRightEdge(xPos)) break;
                        if (!((ViewPortHandler) viewPortHandler).isLeftEdge(xPos) || !((ViewPortHandler) viewPortHandler).isTopEdge(yPos))
                            continue;
                        int valueIndex = i / 2;
                        Entry entry = dataSet.getEntryForIndex(bounds.min + valueIndex);
                        if (dataSet.drawValues) {
                            float backRound = DensityUtils.convertDpToPixel(10F);
                            String value = formatter.formatValue(entry.getY());
                            boolean labeled;
                            // A label, when present, replaces the formatted value. The labeled
                            // flag later moves the text to the right.
                            if (entry instanceof LabeledEntry) {
                                LabeledEntry withLabel = ((LabeledEntry) entry);
                                value = withLabel.label;
                                labeled = true;
                            } else {
                                labeled = false;
                            }
                            Rect rect = new Rect();
                            valuePaint.getTextBounds(value, 0, value.length(), rect);
                            float padding = DensityUtils.convertDpToPixel(3.5F);
                            float margin = DensityUtils.convertDpToPixel(6.5F);
                            float gapRemain = DensityUtils.convertDpToPixel(9.5F);
                            // The box's bottom sits shift pixels above the point, and its height
                            // is the text height plus padding on both sides. With density 1, yPos
                            // 200, shift 7 and text height 20, the box runs from 166 to 193. Its
                            // width is the text width plus a 6.5 dp margin on each side.
                            float backTop = yPos - shift - (2 * padding + rect.height());
                            float backBottom = yPos - shift;
                            float halfWidth = ((float) rect.width()) / 2 + margin;
                            // LabeledEntry extends FlaggedEntry, so both plain flagged entries and
                            // labeled entries can have a box.
                            if (entry instanceof FlaggedEntry) {
                                FlaggedEntry flagged = ((FlaggedEntry) entry);
                                if (flagged.hasBackground) {
                                    canvas.drawRoundRect(xPos - halfWidth, backTop, xPos + halfWidth, backBottom, backRound, backRound, backgroundPaint);
                                }
                            }
                            // labeled values are drawn shifted right by half their width
                            float drawX = labeled ? xPos + 1.0F + rect.width() / 2.0F : xPos;
                            // The baseline is the point minus the shift minus 9.5 dp, plus half
                            // the text height. The example above gives 200 − 7 − 9.5 + 10 = 193.5.
                            float valueBaseline = yPos - shift - gapRemain + rect.height() / 2F;
                            int color = dataSet.getValueTextColor(valueIndex);
                            valuePaint.setColor(color);
                            canvas.drawText(value, drawX, valueBaseline, valuePaint);
                        }
                    }
                    FloatPoint.recycle(drawOffset);
                }
            }
        }
    }
}
