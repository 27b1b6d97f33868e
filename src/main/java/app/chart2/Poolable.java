/*
 * Base for pooled objects: copy makes a new instance, and poolId starts at -1.
 */
package app.chart2;

public abstract class Poolable {
    public abstract Poolable copy();

    public int poolId = -1;
}
