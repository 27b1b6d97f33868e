package values;

import app.model2.AppConstants;
import app.strings.StringDecoder;

/**
 * An immutable container that carries both a boolean flag and a target.
 */
public final class FlagWithTarget {
    public final boolean enabled;
    public final AppConstants target;

    /**
     * Constructs a new {@code FlagWithTarget}.
     *
     * @param enabled indicates whether the flag is on
     * @param target  the associated target
     */
    public FlagWithTarget(boolean enabled, AppConstants target) {
        this.enabled = enabled;
        this.target = target;
    }

    /**
     * Two {@code FlagWithTarget} instances are considered equal when both
     * their flag and their target match.
     *
     * @param other the object to compare with
     * @return {@code true} if equal
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlagWithTarget)) return false;
        FlagWithTarget that = (FlagWithTarget) other;
        if (this.enabled != that.enabled) return false;
        return this.target == that.target;
    }

    /**
     * Computes a hash code based on the flag and target.
     */
    @Override
    public int hashCode() {
        int result = Boolean.hashCode(enabled);
        result = 31 * result + target.hashCode();
        return result;
    }

    /**
     * Returns a readable string representation.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(enabled);
        sb.append(StringDecoder.decode(""));
        sb.append(target);
        sb.append(')');
        return sb.toString();
    }
}
