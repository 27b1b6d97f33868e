/*
 * Holds one x/y pair in double precision and is shared through a static pool seeded from a
 * template instance. Callers take points from the pool and hand them back through recycle, and
 * copy gives the pool a new zeroed point.
 */
package app.chart2;

public final class DoublePoint extends Poolable {
    public double valueY;

    public static final ClearTask pool;

    static {
        DoublePoint template = new DoublePoint();
        pool = ClearTask.create(64, template);
        pool.refillRatio = 0.5f;
    }

    public DoublePoint() {
        valueY = 0.0;
        valueX = 0.0;
    }

    public double valueX;

    @Override
    public final Poolable copy() {
        return new DoublePoint();
    }
    @Override
    public final String toString() {
        return "MPPointD, x: " + valueX + ", y: " + valueY ;
    }
    public static void recycle(DoublePoint point) {
        pool.recycle(point);
    }
}
