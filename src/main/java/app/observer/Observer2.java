/*
 * Marker interface with no methods.
 */
package app.observer;

public interface Observer2 {
}
