package values;

import app.strings.StringDecoder;
import app.util.MiscHelpers;
/**
 * An immutable wrapper around a primitive {@code int}.
 */
public final class IntValue {
    public final int value;

    /**
     * Creates a new {@code IntValue} containing the provided integer.
     *
     * @param value the integer
     */
    public IntValue(int value) {
        this.value = value;
    }

    /**
     * Two {@code IntValue} objects are considered equal if they contain
     * the same integer value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntValue)) return false;
        IntValue that = (IntValue) other;
        return this.value == that.value;
    }

    /**
     * The hash code of the wrapper is simply the stored integer.
     */
    @Override
    public int hashCode() {
        return value;
    }

    /**
     * Returns a string representation of this instance.
     */
    @Override
    public String toString() {
        String prefix = StringDecoder.decode("");
        return MiscHelpers.appendIntAndChar(new StringBuilder().append(prefix), value, ')');
    }
}
