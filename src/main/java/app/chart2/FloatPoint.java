/*
 * Holds a pooled float x/y pair. obtain and copyOf take an instance from the shared pool and
 * overwrite both fields, and recycle puts it back, so a point should not be used after it is
 * recycled.
 */
package app.chart2;

public final class FloatPoint extends Poolable {
    public float valueX;
    public float valueY;

    public static final ClearTask pool;

    static {
        FloatPoint point = new FloatPoint(0f, 0f);
        pool = ClearTask.create(32, point);
        pool.refillRatio = 0.5f;
    }

    public FloatPoint(float valueX, float valueY) {
        this.valueX = valueX;
        this.valueY = valueY;
    }

    @Override
    public final Poolable copy() {
        return new FloatPoint(0f, 0f);
    }

    /**
     * A pooled instance may still carry values from an earlier use, so both fields are set before
     * the point is returned.
     */
    public static FloatPoint obtain(float valueX, float valueY) {
        FloatPoint point = (FloatPoint) pool.get() ;
        point.valueX = valueX;
        point.valueY = valueY;
        return point;
    }

    public static void recycle(FloatPoint point) {
        pool.recycle(point);
    }

    /**
     * Copies the values into a separate pooled instance, so later writes to either point leave the
     * other unchanged.
     */
    public static FloatPoint copyOf(FloatPoint point) {
        FloatPoint copy = (FloatPoint) pool.get();
        copy.valueX = point.valueX;
        copy.valueY = point.valueY;
        return copy;
    }

    public FloatPoint() {}
}
