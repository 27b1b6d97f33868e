package app.model;

import java.util.Objects;

/** One embedded column group of {@link app.entity.AdSettings2}; the DAOs build it from the cursor's int columns first. */
public final class Frame {
    public final String label;
    public final String value;
    public final int start;
    public final int end;
    public final int index;

    /** The same group in column order (label, value, start, end, index), as the 64-column read builds it. */
    public Frame(String label, String value, int start, int end, int index) {
        this(start, end, index, label, value);
    }

    public Frame(int start, int end, int index, String label, String value) {
        this.label = label;
        this.value = value;
        this.start = start;
        this.end = end;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Frame)) {
            return false;
        }
        Frame other = (Frame) obj;
        return Objects.equals(this.label, other.label) && Objects.equals(this.value, other.value) && this.start == other.start && this.end == other.end && this.index == other.index;
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, value, start, end, index);
    }
}
