package app.network.body;

import org.jetbrains.annotations.Nullable;

/**
 * Converts a response body into a value, which may be null.
 */
public interface BodyConverter {
    @Nullable
    Object convert(Object responseBody);
}
