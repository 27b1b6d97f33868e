/*
 * Draws a vertical value axis onto an Android Canvas: the axis line on the content rectangle's
 * left or right edge, horizontal grid lines across the content area, and text labels beside them.
 * Label drawing and grid drawing both call computePositions. It converts the axis values into
 * pixel y coordinates through the transformer and returns the shared tickPositions array. Every
 * drawing pass returns early unless settings.enabled is true, and each pass also has its own flag
 * in settings.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

import app.chart.render.YAxisComponent;
import app.chart2.DensityUtils;
import app.chart2.Transformer;
import app.chart2.ViewPortHandler;

public final class GridAxisRenderer extends AxisRenderer {

	public final YAxisComponent settings;
	public final Path gridPath = new Path();
	public final RectF clipBounds = new RectF();
	/**
	 * Holds interleaved x,y pairs, one pair per label. The array is reused across calls and
	 * replaced only when labelCountHint changes.
	 */
	public float[] tickPositions = new float[2];

	public final Path labelPath;
	public final float[] pointBuffer;

	public final void drawLabels(Canvas canvas) {
		YAxisComponent axis = this.settings;
		if (!axis.enabled || !axis.drawLine) {
			return;
		}

		float[] positions = computePositions();

		Paint p = this.labelPaint;
		p.setTypeface(null);
		p.setTextSize(axis.textSize);
		p.setColor(axis.textColor);

		float xOffset = axis.xOffset;
		// Shifts the baseline down so each label sits centred on its tick. With an "A" height of
		// 10 px and yOffset 0, the baseline lands 4 px below the tick.
		float yOffset = DensityUtils.calcTextHeight(p, "A") / 2.5f + axis.yOffset;

		int pos = axis.position;
		int stepSize = axis.stepSize;
		ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
		float xPos;
		float yPos = 0.f;
		// Position 1 puts labels at the left edge and any other value at the right. stepSize 1
		// places them outside the content area, other values inside. Example: left 50, xOffset 5,
		// position 1 and stepSize 1 give right-aligned text ending at x 45.
		if(pos == 1){
			if (stepSize == 1){
				p.setTextAlign(Paint.Align.RIGHT);
				xPos = viewPortHandler.contentRect.left - xOffset;
			}
			else {
				p.setTextAlign(Paint.Align.LEFT);
				xPos = viewPortHandler.contentRect.left + xOffset;
			}
		}
		else {
			if (stepSize != 1){
				p.setTextAlign(Paint.Align.RIGHT);
				xPos = viewPortHandler.contentRect.right - xOffset;
			}
			else {
				p.setTextAlign(Paint.Align.LEFT);
				xPos = viewPortHandler.contentRect.right + xOffset;
			}
		}

		// Index 0 is skipped when drawBottomLabel is false, and the last index is skipped when
		// drawAxisLine2 is false. With labelCountHint 5 and both flags false, labels 1 to 3 are
		// drawn.
		int from = !axis.drawBottomLabel ? 1 : 0;
		int to = axis.drawAxisLine2 ? axis.labelCountHint : (axis.labelCountHint - 1);

		// draw
		for (int i = from; i < to; i++) {

			// An index outside values formats as an empty string.
			String text = i < axis.values.length && i >= 0 ? axis.getValueFormatter().format(axis.values[i]) : "";

			// The odd slot holds the transformed pixel y of label i.
			yPos = positions[(i * 2) + 1] + yOffset;

			canvas.drawText(text, xPos, yPos, p);
		}
	}

	public final void resetBuffers() {
		ArrayList limitLines = this.settings.limitLines;
		// Buffers are touched only when there is at least one limit line. A null or empty list
		// returns at once.
		if (limitLines != null && limitLines.size() > 0) {
			float[] pts = this.pointBuffer;
			pts[0] = 0;
			pts[1] = 0;
			this.labelPath.reset();

			if (limitLines.size() > 0) {
				// the stored entries are not of a type that can be handled here
				limitLines.get(0).getClass();
				throw new ClassCastException();
			}
		}
	}

	/**
	 * Returns the pixel positions of the axis entries.
	 */
	public final float[] computePositions() {
		YAxisComponent axis = this.settings;

		int positionsLength = this.tickPositions.length;

		// The array is reallocated only when the count changes, so steady redraws reuse one array.
		// The returned array is the shared field, and the next call overwrites it.
		if (positionsLength != axis.labelCountHint * 2) {
			this.tickPositions = new float[axis.labelCountHint * 2];
		}

		float[] positions = this.tickPositions;

		// Precondition: values holds at least labelCountHint entries. Only the odd (y) slots are
		// written, and callers here read only those. A count of zero gives an empty array, so
		// nothing is drawn.
		for (int i = 0; i < positions.length; i += 2) {
			positions[i + 1] = axis.values[i / 2];
		}
		transformer.pointValuesToPixel(positions);
		return positions;
	}

	public final void drawAxisLine(Canvas c) {
		YAxisComponent axis = this.settings;

		if (!axis.enabled || !axis.drawGridLines) return;

		Paint p1 = this.axisLinePaint;

		p1.setColor(axis.defaultColor);
		p1.setStrokeWidth(axis.defaultWidth);

		ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
		// Draws a vertical line along the content edge chosen by position: 1 for left, any other
		// value for right.
		if(axis.position == 1)
			c.drawLine(viewPortHandler.contentRect.left, viewPortHandler.contentRect.top, viewPortHandler.contentRect.left, viewPortHandler.contentRect.bottom, p1);
		else
			c.drawLine(viewPortHandler.contentRect.right, viewPortHandler.contentRect.top, viewPortHandler.contentRect.right, viewPortHandler.contentRect.bottom, p1);
	}

	public final void drawGridLines(Canvas canvas) {
		if (!this.settings.enabled) return;

		if (this.settings.drawLabels) {
			int restoreCount = canvas.save();
			RectF clipBounds = this.clipBounds;
			ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
			clipBounds.set(viewPortHandler.contentRect);
			// A negative inset grows the clip vertically by baseAxis.minWidth. A grid line on the
			// top or bottom edge is then drawn whole instead of cut in half.
			clipBounds.inset(0, -this.baseAxis.minWidth);
			canvas.clipRect(clipBounds);

			float[] positions = computePositions();
			Paint gridPaint = this.gridPaint;
			gridPaint.setColor(this.settings.gridColor);
			gridPaint.setStrokeWidth(this.settings.minWidth);
			gridPaint.setPathEffect(this.settings.dashEffect);
			Path gridLinePath = this.gridPath;
			gridLinePath.reset();

			// Each line is its own path, drawn and then reset, so gridPath never holds more than
			// one segment.
			for (int i = 0; i < positions.length; i += 2) {
				gridLinePath.moveTo(viewPortHandler.contentRect.left, positions[i + 1]);
				gridLinePath.lineTo(viewPortHandler.contentRect.right, positions[i + 1]);

				canvas.drawPath(gridLinePath, gridPaint);
				gridLinePath.reset();
			}
			// Undoes the clip so that later drawing is not affected.
			canvas.restoreToCount(restoreCount);
		}
	}

	public GridAxisRenderer(ViewPortHandler viewPortHandler, YAxisComponent settings, Transformer trans) {
		super(viewPortHandler, trans, settings);

		new Path();
		new RectF();
		labelPath = new Path();
		pointBuffer = new float[2];
		new RectF();

		this.settings = settings;

		// The label paint defaults to black 10 dp text, set only when a viewPortHandler is given.
		// drawLabels later overrides size and colour from settings.
		if (viewPortHandler != null) {
			this.labelPaint.setColor(Color.BLACK);
			this.labelPaint.setTextSize(DensityUtils.convertDpToPixel(10f));

			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setColor(Color.GRAY);
			p.setStrokeWidth(1f);
			p.setStyle(Paint.Style.STROKE);
		}
	}
}
