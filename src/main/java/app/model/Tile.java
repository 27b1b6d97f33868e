package app.model;

import java.util.Objects;

/** One embedded column group of {@link app.entity.AdSettings2}; the DAOs build it from the cursor's int columns first. */
public final class Tile {
    public final String label;
    public final String value;
    public final int start;
    public final int end;

    /** The same group in column order (label, value, start, end), as the 64-column read builds it. */
    public Tile(String label, String value, int start, int end) {
        this(start, end, label, value);
    }

    public Tile(int start, int end, String label, String value) {
        this.label = label;
        this.value = value;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tile)) {
            return false;
        }
        Tile other = (Tile) obj;
        return Objects.equals(this.label, other.label) && Objects.equals(this.value, other.value) && this.start == other.start && this.end == other.end;
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, value, start, end);
    }
}
