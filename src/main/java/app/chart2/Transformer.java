package app.chart2;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import app.chart.data.ChartDataSet;
import app.chart.data.BarEntry;
import app.chart.data.Entry;
import app.chart.data.LineDataSet;

/**
 * Transformer class that contains all matrices and is responsible for transforming values into pixels on the screen and backwards.
 */
public final class Transformer {
    public final Matrix offsetMatrix = new Matrix();
    public final Matrix contentMatrix = new Matrix();
    public float[] valuesBuffer = new float[1];
    public float[] pathValuesBuffer = new float[1];

    public final Matrix tempMatrix = new Matrix();
    public final float[] pointBuffer = new float[2];
    public final Matrix valueMatrix = new Matrix();

    public final ViewPortHandler viewPortHandler;

    public Transformer(final ViewPortHandler viewPortHandler) {
        new Matrix();
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Prepares the matrix that transforms values to pixels. Calculates the scale factors from the charts size and offsets.
     *
     * @param xChartMin  the min x value of the chart
     * @param deltaX     the diff between max and min x value
     * @param deltaY     the diff between the highest and the lowest y value
     * @param yChartMin  the min y value of the chart
     */

    public final void prepareValuePxMatrix(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        ViewPortHandler handler = viewPortHandler;
        float scaleX = handler.contentRect.width() / deltaX;
        float scaleY = handler.contentRect.height() / deltaY;
        if (Float.isInfinite(scaleX)) {
            scaleX = 0.0F;
        }
        if (Float.isInfinite(scaleY)) {
            scaleY = 0.0F;
        }

        Matrix offsetMatrix = this.offsetMatrix;
        offsetMatrix.reset();
        offsetMatrix.postTranslate(-xChartMin, -yChartMin);
        offsetMatrix.postScale(scaleX, -scaleY);
    }

    public final void prepareContentMatrix() {
        contentMatrix.reset();
        ViewPortHandler viewPortHandler = this.viewPortHandler;
        RectF contentRect = viewPortHandler.contentRect;
        float transY = viewPortHandler.transY;
        contentMatrix.postTranslate(contentRect.left, transY - (transY - contentRect.bottom));
    }

    /**
     * Transforms the entries of a data set into a float array containing the x and y values transformed with all matrices.
     */
    public final float[] generateTransformedValuesLine(LineDataSet dataSet,
                                                       int start,
                                                       int end) {

        float phaseX = 1f;
        int size = ((int) ((end - start) * phaseX) + 1) * 2;
        if (valuesBuffer.length != size) {
            valuesBuffer = new float[size];
        }
        float[] valuePoints = this.valuesBuffer;
        for (int j = 0; j < size; j += 2) {
            int entry_index = j / 2 + start;
            Entry entry = dataSet.getEntryForIndex(entry_index);
            if (entry != null) {
                valuePoints[j] = entry.getX();
                valuePoints[j + 1] = entry.getY() * phaseX;
            } else {
                valuePoints[j] = 0.0f;
                valuePoints[j + 1] = 0.0f;
            }
        }

        Matrix valueMatrix = this.valueMatrix;
        valueMatrix.set(offsetMatrix);
        valueMatrix.postConcat(viewPortHandler.touchMatrix);
        valueMatrix.postConcat(contentMatrix);
        valueMatrix.mapPoints(valuePoints);
        return valuePoints;
    }

    /**
     * Transforms the entries of a data set into a float array containing the x and y values transformed with all matrices.
     */
    public final float[] generateTransformedValuesBar(ChartDataSet dataSet,
                                                      int start,
                                                      int end) {
        float phaseX = 1.f;
        int size = (int) ((end - start) * phaseX + 1.f) * 2;
        if( pathValuesBuffer.length != size) {
            pathValuesBuffer = new float[size];
        }

        float[] valuePoints = this.pathValuesBuffer;
        for (int j = 0; j < size; j += 2) {
            int entry_index = j / 2 + start;
            BarEntry entry = (BarEntry) dataSet.getEntryForIndex(entry_index);
            if (entry != null) {
                valuePoints[j] = entry.x;
                valuePoints[j + 1] = entry.y * phaseX;
            } else {
                valuePoints[j] = 0.0f;
                valuePoints[j + 1] = 0.0f;
            }
        }

        Matrix valueMatrix = this.valueMatrix;
        valueMatrix.set(offsetMatrix);
        valueMatrix.postConcat(viewPortHandler.touchMatrix);
        valueMatrix.postConcat(contentMatrix);
        valueMatrix.mapPoints(valuePoints);
        return valuePoints;
    }

    /**
     * Transform the given Path with all the matrices.
     */
    public final void pathValueToPixel(Path path) {

        path.transform(this.offsetMatrix);
        path.transform(viewPortHandler.touchMatrix);
        path.transform(contentMatrix);
    }

    /**
     * Transform an array of points with all matrices.
     */
    public final void pointValuesToPixel(float[] pts) {
        offsetMatrix.mapPoints(pts);
        viewPortHandler.touchMatrix.mapPoints(pts);
        contentMatrix.mapPoints(pts);
    }

    public final void pixelToValue(float x, float y, final DoublePoint pt) {
        float[] pts = this.pointBuffer;
        float[] array = pts;
        array[0] = x;
        array[1] = y;
        this.pixelsToValue(array);
        pt.valueX = array[0];
        pt.valueY = array[1];
    }

    public final DoublePoint getValuePoint(float x, float y) {
        float[] bufPts = this.pointBuffer;
        bufPts[0] = x;
        bufPts[1] = y;
        this.pointValuesToPixel(bufPts);
        double dataX = bufPts[0];
        double dataY = bufPts[1];
        DoublePoint val = (DoublePoint) DoublePoint.pool.get();
        val.valueX = dataX;
        val.valueY = dataY;
        return val;
    }

    /**
     * Transform an array of pixel points back with the inverse of all matrices.
     */
    public final void pixelsToValue(float[] pts) {

        Matrix tempMatrix = this.tempMatrix;
        tempMatrix.reset();
        contentMatrix.invert(tempMatrix);
        tempMatrix.mapPoints(pts);
        viewPortHandler.touchMatrix.invert(tempMatrix);
        tempMatrix.mapPoints(pts);
        offsetMatrix.invert(tempMatrix);
        tempMatrix.mapPoints(pts);
    }

}
