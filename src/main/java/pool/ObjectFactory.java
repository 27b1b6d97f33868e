/*
 * Makes a new object whenever a FactoryPool has none left to reuse.
 */
package pool;

public interface ObjectFactory {
    Object create();
}
