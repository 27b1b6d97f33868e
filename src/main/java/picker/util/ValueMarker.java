package picker.util;

/**
 * Marker interface without members.
 * <p>
 *     Маркерный интерфейс без членов.
 * </p>
 */
public interface ValueMarker {}
