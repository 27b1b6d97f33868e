/*
 * Holds a float x/y pair that compares by value and is shared through a static pool seeded from a
 * template instance. copy gives the pool a new zeroed point.
 */
package app.chart2;

public final class EntryPoint extends Poolable {
    public float valueX;

    // 对象池
    public static final ClearTask pool;

    static {
        EntryPoint point = new EntryPoint();
        pool = ClearTask.create(256, point);
        pool.refillRatio = 0.5f;
    }
    public EntryPoint() {
        valueX = 0.0F;
        valueY = 0.0F;
    }

    public float valueY;

    @Override
    public final Poolable copy() {
        return new EntryPoint();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        boolean isEqual = false;
        if (obj instanceof  EntryPoint) {
            EntryPoint other = (EntryPoint) obj;
            // Uses == on the floats, so two distinct points holding NaN are unequal, while 0.0f
            // and -0.0f compare equal.
            isEqual = valueX == other.valueX && valueY == other.valueY ;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        float x = valueX;
        float y = valueY;
        // XOR of the two bit patterns is symmetric, so (1,2) and (2,1) get the same hash, and any
        // point with x equal to y hashes to 0.
        return Float.floatToIntBits(x) ^ Float.floatToIntBits(y) ;
    }

    @Override
    public String toString() {
        return valueX + "x" + valueY ;
    }
}
