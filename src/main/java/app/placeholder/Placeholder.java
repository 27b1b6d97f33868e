package app.placeholder;

/**
 * Marker interface that declares nothing for implementers.
 */
public interface Placeholder {
}
