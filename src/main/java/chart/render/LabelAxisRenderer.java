/*
 * Draws a horizontal value axis: a vertical tick at each axis value, and text labels hung below a
 * given baseline. It also sizes the longest label. layout picks the visible value range, zoomed or
 * not, and passes it to measure. measure runs the base measurement and stores the rounded label
 * height on the axis. The drawing methods turn values into pixel x through the transformer and
 * ignore the y it produces.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.chart.render.AxisComponent;
import app.chart.render.LineAxisComponent;
import app.chart2.DensityUtils;
import app.chart2.DoublePoint;
import app.chart2.EntryPoint;
import app.chart2.FloatPoint;
import app.chart2.Transformer;
import app.chart2.ViewPortHandler;

public final class LabelAxisRenderer extends AxisRenderer {
	public Path tickPath = new Path();
	public RectF clipBounds = new RectF();
	/**
	 * Holds interleaved x,y pairs for drawTicks, reused while the label count stays the same.
	 */
	public float[] positions = new float[2];
	public float[] values;

	public LineAxisComponent options;

	public final void drawLabels(Canvas canvas, float axisY, FloatPoint anchor) {
		LineAxisComponent axis = options;
		int coordsLength = axis.labelCountHint * 2;
		// A fresh array is made on each call. Only the x slots are filled, y stays 0, and only the
		// transformed x is read.
		float[] points = new float[coordsLength];

		for (int i = 0; i < coordsLength; i += 2)
			points[i] = axis.values[i / 2];
		transformer.pointValuesToPixel(points);

		for (int i = 0; i < coordsLength; i += 2) {
			float posX = points[i];
			ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
			// A label is drawn only when the viewport reports both edge checks true for its x;
			// other labels are skipped.
			if (viewPortHandler.isLeftEdge(posX) && viewPortHandler.isRightEdge(posX)) {
				String label = axis.getValueFormatter().format(axis.values[i / 2]);

				float x = 0;
				float y = 0;
				Paint p = this.labelPaint;
				Paint.FontMetrics pf = DensityUtils.fontMetricsBuffer;
				float lineHeight = p.getFontMetrics(pf);
				Rect textBounds = DensityUtils.textBoundsBuffer;
				p.getTextBounds(label, 0, label.length(), textBounds);
				// Subtracting textBounds.left puts the left ink edge of the glyphs at posX. Adding
				// -ascent puts the top of the text at axisY rather than its baseline.
				x -= textBounds.left;
				y += -pf.ascent;
				x = posX + x;
				y = axisY + y;
				Paint.Align defaultAlign = p.getTextAlign();
				// The offsets assume left alignment, so the paint uses LEFT for this draw and gets
				// its earlier alignment back afterwards.
				p.setTextAlign(Paint.Align.LEFT);
				// The anchor shifts the text by fractions of its width and line height. Anchor
				// (0.5, 0) on a 40 px wide label moves it 20 px left, centring it on posX.
				if (anchor.valueX != 0.0F || anchor.valueY != 0.0F) {
					x -= textBounds.width() * anchor.valueX;
					y -= lineHeight * anchor.valueY;
				}
				canvas.drawText(label, x, y, p);
				p.setTextAlign(defaultAlign);
			}
		}
	}

	public final void drawTicks(Canvas canvas) {
		LineAxisComponent axis = this.options;
		if (axis.drawLabels && axis.enabled) {
			int restoreCount = canvas.save();
			RectF clipBounds = this.clipBounds;
			ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
			clipBounds.set(viewPortHandler.contentRect);
			// Grows the clip horizontally by baseAxis.minWidth so that ticks on the edges are
			// drawn whole.
			clipBounds.inset(-this.baseAxis.minWidth, 0);
			canvas.clipRect(clipBounds);

			int labelsLength = this.baseAxis.labelCountHint * 2;
			if (this.positions.length != labelsLength)
				this.positions = new float[axis.labelCountHint * 2];

			float[] positions = this.positions;
			// Both slots receive the value, but only the transformed x is used below.
			for (int i = 0; i < positions.length; i += 2) {
				positions[i] = axis.values[i / 2];
				positions[i + 1] = axis.values[i / 2];
			}

			Transformer trans = this.transformer;
			trans.pointValuesToPixel(positions);

			Paint gridPaint = this.gridPaint;
			gridPaint.setColor(axis.gridColor);
			gridPaint.setStrokeWidth(axis.minWidth);
			gridPaint.setPathEffect(axis.dashEffect);
			Path gridLinePath = this.tickPath;
			gridLinePath.reset();
			for (int i = 0; i < positions.length; i += 2) {
				float x = positions[i];
				float y = positions[i + 1];

				// Each tick spans the full content height at its x and is drawn as its own path,
				// then reset.
				gridLinePath.moveTo(x, viewPortHandler.contentRect.bottom);
				gridLinePath.lineTo(x, viewPortHandler.contentRect.top);
				canvas.drawPath(gridLinePath, gridPaint);
				gridLinePath.reset();
			}
			canvas.restoreToCount(restoreCount);
		}
	}

	@Override
	public final void layout(float min, float max) {
		ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;

		// not fully zoomed out on the x-axis
		if (viewPortHandler.contentRect.width() > 10 &&
				(viewPortHandler.scaleX > viewPortHandler.minScaleX || viewPortHandler.minScaleX > 1.0F)) {

			// When zoomed in, the passed range is replaced by the values at the content's left and
			// right pixels. If those map to 2.0 and 8.0, measure gets (2, 8) whatever was passed
			// in. A content width of 10 px or less keeps the passed range.
			RectF r = viewPortHandler.contentRect;
			Transformer trans = transformer;

			// Pooled points are zeroed before use and recycled once read, so they must not be
			// kept.
			DoublePoint p1 = (DoublePoint) DoublePoint.pool.get();
			p1.valueX = 0.0;
			p1.valueY = 0.0;
			trans.pixelToValue(r.left, r.top, p1);
			DoublePoint p2 = (DoublePoint) DoublePoint.pool.get();
			p2.valueX = 0.0;
			p2.valueY = 0.0;
			trans.pixelToValue(r.right, r.top, p2);

			min = (float) p1.valueX;
			max = (float) p2.valueX;

			DoublePoint.recycle(p1);
			DoublePoint.recycle(p2);
		}
		measure(min, max);
	}

	@Override
	public final void measure(float min, float max) {
		// The base measurement runs first. Labels are then sized with the axis text size and the
		// default typeface.
		super.measure(min, max);

		LineAxisComponent axis = this.options;
		String longest = axis.longestLabel();
		Paint p = this.labelPaint;
		p.setTypeface(null);
		p.setTextSize(axis.textSize);

		EntryPoint labelSize = DensityUtils.calcTextSize(p, longest);

		float labelWidth = labelSize.valueX;
		float labelHeight = DensityUtils.calcTextHeight(p, "Q");

		// The angle is fixed at 0, so the rotated size equals the plain size. A 30.4 by 11.6 px
		// label gives labelRotatedHeight 12.
		double angle = 0.0;

		float rotatedWidth = Math.abs((float) Math.cos(angle) * labelWidth)
				+ Math.abs((float) Math.sin(angle) * labelHeight);
		float rotatedHeight = Math.abs((float) Math.sin(angle) * labelWidth)
				+ Math.abs((float) Math.cos(angle) * labelHeight);

		EntryPoint rotatedLabelDimens = (EntryPoint) EntryPoint.pool.get();
		rotatedLabelDimens.valueX = rotatedWidth;
		rotatedLabelDimens.valueY = rotatedHeight;

		labelWidth = Math.round(labelWidth);
		labelHeight = Math.round(labelHeight);
		float labelRotatedWidth = Math.round(rotatedLabelDimens.valueX);
		int labelRotatedHeight = Math.round(rotatedLabelDimens.valueY);

		// Only the rounded rotated height is stored; the other rounded values stay local.
		axis.labelRotatedHeight = labelRotatedHeight;

		// Both EntryPoints go back to the pool after their last read.
		EntryPoint.pool.recycle(rotatedLabelDimens);
		EntryPoint.pool.recycle(labelSize);
	}

	public LabelAxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisComponent options) {
		super(viewPortHandler, trans, options);
		// The cast throws ClassCastException for any AxisComponent that is not a
		// LineAxisComponent.
		this.options = (LineAxisComponent) options;
	}
}
