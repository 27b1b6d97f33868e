/*
 * Keeps a stack of Poolable objects in objects[0..top], where top is -1 when the stack is empty.
 * get pops the top object, refilling with template copies when empty, and marks it as out with
 * poolId -1. recycle pushes an out object back, stamps it with this pool's id and doubles the
 * array when it is full. create is the only way to build a pool and takes each pool's id from a
 * static counter, so every pool gets its own id. get and recycle are synchronized on the pool.
 */
package app.chart2;

/**
 * Pool of reusable points. Objects come from get() and go back with recycle(); an empty pool is
 * refilled with refillRatio of its capacity, copied from the template.
 */
public final class ClearTask {
    /**
     * Only read and advanced inside create, which is static synchronized.
     */
    private static int nextPoolId = 0;

    public int poolId;
    public int capacity;
    public Poolable[] objects;
    public int top;
    public final Poolable template;
    public float refillRatio;

    private ClearTask(int capacity, Poolable template) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("Object Pool must be instantiated with a capacity greater than 0!");
        }
        this.capacity = capacity;
        this.objects = new Poolable[capacity];
        this.top = 0;
        this.template = template;
        this.refillRatio = 1.0f;
        // With ratio 1 the constructor fills every slot, so a new pool starts full.
        refill(this.refillRatio);
    }

    public static synchronized ClearTask create(int capacity, Poolable template) {
        ClearTask pool = new ClearTask(capacity, template);
        pool.poolId = nextPoolId;
        nextPoolId++;
        return pool;
    }

    private void refill(float percentage) {
        // For example, capacity 10 and ratio 0.5 copy 5 objects and set top to 4. A ratio that
        // gives less than one still makes one copy.
        int portion = (int) (capacity * percentage);
        if (portion < 1) {
            portion = 1;
        } else if (portion > capacity) {
            portion = capacity;
        }
        for (int i = 0; i < portion; i++) {
            objects[i] = template.copy();
        }
        top = portion - 1;
    }

    public synchronized Poolable get() {
        // With refillRatio at or below 0, get on an empty pool reads index -1 and throws
        // ArrayIndexOutOfBoundsException.
        if (top == -1 && refillRatio > 0.0f) {
            refill(refillRatio);
        }
        Poolable result = objects[top];
        result.poolId = -1;
        top--;
        return result;
    }

    public synchronized void recycle(Poolable object) {
        // Only objects handed out by get, with poolId -1, are taken back. An id equal to this
        // pool's means the object is already stored here.
        if (object.poolId != -1) {
            if (object.poolId == poolId) {
                throw new IllegalArgumentException("The object passed is already stored in this pool!");
            }
            throw new IllegalArgumentException("The object to recycle already belongs to poolId " + object.poolId
                    + ".  Object cannot belong to two different pool instances simultaneously!");
        }
        top++;
        // The array doubles once top runs past its end; resize copies the old slots across.
        if (top >= objects.length) {
            resize();
        }
        // Stamping the id is what lets a second recycle of the same object be rejected.
        object.poolId = poolId;
        objects[top] = object;
    }

    private void resize() {
        int oldCapacity = capacity;
        capacity *= 2;
        Poolable[] temp = new Poolable[capacity];
        System.arraycopy(objects, 0, temp, 0, oldCapacity);
        objects = temp;
    }
}
