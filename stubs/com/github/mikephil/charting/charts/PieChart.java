// Stand-in for MPAndroidChart (com.github.mikephil.charting, not on Maven Central):
// a pie chart. Slices are drawn clockwise from rotationAngle, each as a share of the value sum,
// with an optional hole in the middle (holeRadius percent of the radius) and the center text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import app.chart.data.Entry;
import app.chart.formatter.ValueFormatter;
import app.chart.highlight.Event;
import app.chart2.DensityUtils;
import app.chart2.FloatPoint;

public class PieChart extends Chart<PieData> {
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];
    private CharSequence centerText = "";
    private boolean drawHole = true;
    private float holeRadiusPercent = 50.0f;
    private float rotationAngle = 270.0f;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint transparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        transparentCirclePaint.setColor(Color.WHITE);
        transparentCirclePaint.setAlpha(105);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(DensityUtils.convertDpToPixel(12.0f));
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        calcAngles();
    }

    private void calcAngles() {
        PieData data = this.data;
        if (data == null || data.getDataSet() == null) {
            drawAngles = new float[0];
            absoluteAngles = new float[0];
            return;
        }
        PieDataSet set = data.getDataSet();
        int count = set.getEntryCount();
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        float sum = data.getYValueSum();
        for (int i = 0; i < count; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            drawAngles[i] = sum == 0.0f ? 0.0f : value / sum * 360.0f;
            absoluteAngles[i] = i == 0 ? drawAngles[i] : absoluteAngles[i - 1] + drawAngles[i];
        }
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextPaint.setTextSize(DensityUtils.convertDpToPixel(sizeDp));
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    public void setTransparentCircleColor(int color) {
        int alpha = transparentCirclePaint.getAlpha();
        transparentCirclePaint.setColor(color);
        transparentCirclePaint.setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCirclePaint.setAlpha(alpha);
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /** The end angle of each slice, counted from rotationAngle. */
    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    /** Half the shorter side of the content; values drawn outside the slices take room from it. */
    public float getRadius() {
        RectF r = viewPortHandler.contentRect;
        float radius = Math.min(r.width(), r.height()) / 2.0f;
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set != null && set.drawValues && set.valuePosition == PieDataSet.OUTSIDE_SLICE) {
            radius = radius / (1.0f + set.valueLinePart1Length + 0.15f);
        }
        return radius;
    }

    public FloatPoint getCenter() {
        RectF r = viewPortHandler.contentRect;
        return new FloatPoint(r.centerX(), r.centerY());
    }

    public float distanceToCenter(float x, float y) {
        FloatPoint c = getCenter();
        return (float) Math.sqrt(Math.pow(x - c.valueX, 2.0) + Math.pow(y - c.valueY, 2.0));
    }

    /** The angle of a point around the center, 0 at the right, growing clockwise. */
    public float getAngleForPoint(float x, float y) {
        FloatPoint c = getCenter();
        double tx = x - c.valueX;
        double ty = y - c.valueY;
        double length = Math.sqrt(tx * tx + ty * ty);
        double r = Math.acos(ty / length);
        float angle = (float) Math.toDegrees(r);
        if (x > c.valueX) {
            angle = 360.0f - angle;
        }
        angle = angle + 90.0f;
        if (angle > 360.0f) {
            angle = angle - 360.0f;
        }
        return angle;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (drawAngles.length != data.getDataSet().getEntryCount()) {
            calcAngles();
        }
        float radius = getRadius();
        FloatPoint c = getCenter();
        circleBox.set(c.valueX - radius, c.valueY - radius, c.valueX + radius, c.valueY + radius);
        PieDataSet set = data.getDataSet();
        float angle = rotationAngle;
        for (int i = 0; i < drawAngles.length; i++) {
            if (drawAngles[i] > 0.0f) {
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(circleBox, angle, drawAngles[i] * animator.phaseY, true, slicePaint);
            }
            angle += drawAngles[i] * animator.phaseX;
        }
        // Slice gaps here are radial lines of the hole colour, drawn sliceSpace pixels wide from
        // the centre at each slice start; MPAndroidChart instead shortens each slice's arc and
        // path so a real gap shows the background.
        if (set.sliceSpace > 0.0f) {
            slicePaint.setColor(holePaint.getColor());
            slicePaint.setStrokeWidth(set.sliceSpace);
            float a = rotationAngle;
            for (int i = 0; i < drawAngles.length; i++) {
                double rad = Math.toRadians(a);
                canvas.drawLine(c.valueX, c.valueY, (float) (c.valueX + radius * Math.cos(rad)),
                        (float) (c.valueY + radius * Math.sin(rad)), slicePaint);
                a += drawAngles[i];
            }
        }
        if (drawHole) {
            float hole = radius * holeRadiusPercent / 100.0f;
            if (transparentCirclePaint.getAlpha() > 0) {
                canvas.drawCircle(c.valueX, c.valueY, Math.min(radius, hole * 1.1f), transparentCirclePaint);
            }
            canvas.drawCircle(c.valueX, c.valueY, hole, holePaint);
        }
        // Only the formatted values are drawn, never the PieEntry labels; MPAndroidChart also
        // draws each slice's entry label by default.
        drawValues(canvas, set, c, radius);
        if (!TextUtils.isEmpty(centerText)) {
            // The centre text is split only at newlines and drawn unwrapped around the centre;
            // MPAndroidChart lays it out with a StaticLayout that wraps it to fit inside the hole.
            String[] lines = centerText.toString().split("\n");
            float lineHeight = centerTextPaint.getFontSpacing();
            float y = c.valueY - lineHeight * (lines.length - 1) / 2.0f + centerTextPaint.getTextSize() / 3.0f;
            for (String line : lines) {
                canvas.drawText(line, c.valueX, y, centerTextPaint);
                y += lineHeight;
            }
        }
    }

    /** Each slice's formatted value, in the middle of the slice or outside it on a line. */
    private void drawValues(Canvas canvas, PieDataSet set, FloatPoint c, float radius) {
        if (!set.drawValues || !set.isEnabled()) {
            return;
        }
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(set.getValueTextSize());
        text.setTypeface(set.getTypeface());
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(DensityUtils.convertDpToPixel(1.0f));
        ValueFormatter formatter = set.getValueFormatter();
        float hole = drawHole ? radius * holeRadiusPercent / 100.0f : 0.0f;
        float angle = rotationAngle;
        for (int i = 0; i < drawAngles.length; i++) {
            Entry e = set.getEntryForIndex(i);
            double mid = Math.toRadians(angle + drawAngles[i] / 2.0f);
            angle += drawAngles[i];
            if (e == null || drawAngles[i] <= 0.0f) continue;
            String label = formatter.formatValue(e.getY());
            text.setColor(set.getValueTextColor(i));
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            if (set.valuePosition == PieDataSet.OUTSIDE_SLICE) {
                float x1 = c.valueX + radius * cos;
                float y1 = c.valueY + radius * sin;
                float x2 = c.valueX + radius * (1.0f + set.valueLinePart1Length) * cos;
                float y2 = c.valueY + radius * (1.0f + set.valueLinePart1Length) * sin;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.valueLinePart2Length;
                line.setColor(set.usingSliceColorAsValueLineColor ? set.getColor(i) : text.getColor());
                canvas.drawLine(x1, y1, x2, y2, line);
                canvas.drawLine(x2, y2, x3, y2, line);
                text.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(label, x3 + (cos >= 0 ? 4 : -4), y2 + text.getTextSize() / 3.0f, text);
            } else {
                float r = (radius + hole) / 2.0f;
                text.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, c.valueX + r * cos, c.valueY + r * sin + text.getTextSize() / 3.0f, text);
            }
        }
    }

    @Override
    protected FloatPoint pixelOf(Entry entry) {
        PieDataSet set = data.getDataSet();
        int index = set.values.indexOf(entry);
        FloatPoint c = getCenter();
        if (index < 0 || index >= drawAngles.length) {
            return c;
        }
        float mid = rotationAngle + absoluteAngles[index] - drawAngles[index] / 2.0f;
        // The point sits at 0.75 of the radius whether or not there is a hole. MPAndroidChart uses
        // the middle of the ring when a hole is drawn, which gives the same 0.75 at the default 50
        // percent hole, and 0.64 of the radius when there is none.
        float r = getRadius() * 0.75f;
        return new FloatPoint((float) (c.valueX + r * Math.cos(Math.toRadians(mid))),
                (float) (c.valueY + r * Math.sin(Math.toRadians(mid))));
    }

    /** Pie highlights carry the slice index as x. */
    @Override
    protected Entry entryFor(Event highlight) {
        PieDataSet set = data.getDataSet();
        return set == null ? null : set.getEntryForIndex((int) highlight.x);
    }

    @Override
    protected Event highlightAt(float x, float y) {
        if (distanceToCenter(x, y) > getRadius() || data == null || data.getDataSet() == null) {
            return null;
        }
        float angle = (getAngleForPoint(x, y) - rotationAngle) % 360.0f;
        if (angle < 0.0f) {
            angle += 360.0f;
        }
        for (int i = 0; i < absoluteAngles.length; i++) {
            if (absoluteAngles[i] > angle) {
                Entry e = data.getDataSet().getEntryForIndex(i);
                return new Event(i, e.getY(), 0);
            }
        }
        return null;
    }
}
