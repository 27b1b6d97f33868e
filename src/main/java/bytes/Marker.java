/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package bytes;

public interface Marker {
}
