package values;

import app.strings.StringDecoder;

/**
 * A value without state; all instances are equal.
 */
public final class EmptyMarker {
    public EmptyMarker() {
        // no state to initialise
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof EmptyMarker;
    }

    @Override
    public int hashCode() {
        // No state, so every instance has the same hash code
        return 1;
    }

    @Override
    public String toString() {
        String prefix = StringDecoder.decode("");
        return prefix.concat("1)");
    }
}
