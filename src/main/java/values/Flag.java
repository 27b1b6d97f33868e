package values;

import app.strings.StringDecoder;

/**
 * Immutable holder of a single {@code boolean} flag.
 */
public final class Flag {
    public final boolean enabled;

    /**
     * Constructs a new {@code Flag} with the given value.
     *
     * @param enabled {@code true} if the flag is enabled; {@code false}
     *                otherwise
     */
    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Two instances are equal when their flags match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Flag)) return false;
        Flag that = (Flag) other;
        return this.enabled == that.enabled;
    }

    /**
     * Returns a hash‑code value for this flag. Two instances that return
     * {@code true} for {@link #equals(Object)} will also return the same
     * hash‑code.
     */
    @Override
    public int hashCode() {
        // Deterministic hash code based on the boolean value
        return Boolean.hashCode(enabled);
    }

    /**
     * Returns a string representation of this instance.
     */
    @Override
    public String toString() {
        return androidx.collection.eee_2.Z(new StringBuilder()
                .append(StringDecoder.decode("")), enabled, ')');
    }
}
