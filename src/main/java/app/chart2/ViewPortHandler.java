/*
 * Keeps the chart's pan and zoom matrix within limits relative to the content rectangle. refresh
 * copies an incoming matrix into touchMatrix, clamps it through limitTransform, can invalidate the
 * view, then writes the clamped result back into the caller's matrix. centerViewPort builds a
 * translated copy and sends it down the same path. Clamping also updates the scale and offset
 * fields as a side effect, and the edge checks compare screen positions with contentRect.
 */
package app.chart2;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public final class ViewPortHandler {
    public float transX;
    public float transMaxX;
    public final float minScaleY;
    public float minScaleX;
    public float scaleX = 1.0F;
    public float maxScaleX;
    public float scaleY;
    public final RectF contentRect;
    public float transY;
    public final float maxScaleY;
    public final Matrix touchMatrix;
    public float transOffsetX = 0.0F;
    public float transMaxY = 0.0F;

    public final Matrix tempMatrix = new Matrix();
    public final float[] matrixValues = new float[9];

    public ViewPortHandler() {
        this.touchMatrix = new Matrix();
        this.contentRect = new RectF();
        this.transX = 0.0F;
        this.transY = 0.0F;
        maxScaleX = Float.MAX_VALUE;
        minScaleY = 1.0F;
        minScaleX = 1.0F;
        maxScaleY = Float.MAX_VALUE;
        scaleY = 1.0F;
    }

    public final boolean isLeftEdge(float screenOffset) {
        // Allows one pixel of tolerance, so an offset down to one pixel left of contentRect.left
        // still counts as being at the edge.
        return contentRect.left <= screenOffset + 1.0F;
    }

    public final boolean isTopEdge(float y) {
        RectF rect = contentRect;
        // Truncates y toward zero to two decimals before the bottom check, so 100.129 is compared
        // as 100.12.
        return rect.top <= y
                && rect.bottom >= (float)((int)(y * 100.0F)) / 100.0F;
    }

    public final boolean isRightEdge(float screenOffset) {
        // Truncates to two decimals, then allows one pixel past the right edge, so 300.559 is
        // compared as 299.55.
        return contentRect.right >= (float)((int)(screenOffset * 100.0F)) / 100.0F - 1.0F;
    }

    public final void refresh(Matrix matrix, View view, boolean invalidate) {
        Matrix touchMatrix = this.touchMatrix;
        touchMatrix.set(matrix);
        limitTransform(contentRect, touchMatrix);
        if (invalidate) {
            view.invalidate();
        }
        // Writing the clamped matrix back means the caller's gesture matrix continues from the
        // limited state and does not drift past the bounds.
        matrix.set(touchMatrix);
    }

    public final void centerViewPort(float[] pts, Chart view) {
        Matrix tempMatrix = this.tempMatrix;
        tempMatrix.reset();
        tempMatrix.set(this.touchMatrix);

        // Post-translating by the point's distance from the content's top-left corner moves that
        // screen point onto contentRect's left/top.
        float offsetX = pts[0] - contentRect.left;
        float offsetY = pts[1] - contentRect.top;
        tempMatrix.postTranslate(-offsetX, -offsetY);
        refresh(tempMatrix, view, true);
    }

    public final void limitTransform(RectF contentRect, Matrix touchMatrix) {
        float[] values = matrixValues;
        touchMatrix.getValues(values);

        // Indices 2 and 5 are the translation entries, MTRANS_X and MTRANS_Y.
        float transX = values[2];
        float scaleX = values[Matrix.MSCALE_X];
        float transY = values[5];
        float scaleY = values[Matrix.MSCALE_Y];
        // Clamps scale to the range [min, max]. With the defaults of 1 and Float.MAX_VALUE,
        // zooming out to 0.5 is held at 1.
        this.scaleX = Math.min(Math.max(minScaleX, scaleX), maxScaleX);
        this.scaleY = Math.min(Math.max(minScaleY, scaleY), maxScaleY);

        float width = 0.0F;
        float height = 0.0F;
        if (contentRect != null) {
            width = contentRect.width();
            height = contentRect.height();
        }

        // Limits horizontal translation to the range [-(scaleX-1)*width - transMaxX, transMaxX].
        // For example, with width 300, scaleX 2 and transMaxX 0 the range is [-300, 0], so -500
        // becomes -300.
        float max = (this.scaleX - 1.0F) * -width - transMaxX;
        max = Math.max(transX, max);
        this.transOffsetX = Math.min(max, this.transMaxX);

        // Limits vertical translation to the range [-transMaxY, (scaleY-1)*height + transMaxY]. At
        // scaleY 1 with transMaxY 0, this forces it to 0.
        max = Math.min(transY, (this.scaleY - 1.0F) * height + transMaxY);
        max = Math.max(max , -transMaxY);

        values[2] = transOffsetX;
        values[Matrix.MSCALE_X] = this.scaleX;
        values[5] = max;
        values[Matrix.MSCALE_Y] = this.scaleY;

        // Only the scale and translation entries were replaced, so skew and perspective values
        // pass through unchanged.
        touchMatrix.setValues(values);
    }

}
