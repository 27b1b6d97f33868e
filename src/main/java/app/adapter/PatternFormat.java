package app.adapter;

/**
 * A format given by its pattern text. It gets its index when the workbook adds it to its format
 * list (setFormatIndex); until then it is not initialized.
 */
public class PatternFormat implements DisplayFormat {
    public final EncoderContext context;
    public String pattern;
    public boolean builtIn;
    public int formatIndex;
    public boolean initialized;

    public PatternFormat(EncoderContext context) {
        this.context = context;
    }

    /** text with every occurrence of search replaced by replacement. */
    public final String replace(String text, String search, String replacement) {
        return text.replace(search, replacement);
    }

    @Override
    public int getFormatIndex() {
        return formatIndex;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void setFormatIndex(int index) {
        this.formatIndex = index;
        this.initialized = true;
    }

    @Override
    public boolean isBuiltIn() {
        return builtIn;
    }
}
