package app.chart.render2;

/** has label content */
public final class LabeledEntry extends FlaggedEntry {
    public LabeledEntry(float x, float y) {
        super(x, y);
    }

    /** For builders that place labels at whole indexes. */
    public LabeledEntry(int x, float y) {
        super(x, y);
    }

    /**
     * Replaces the formatted value in LineValueRenderer. It may also carry a background flag.
     */
    public String label;
}
