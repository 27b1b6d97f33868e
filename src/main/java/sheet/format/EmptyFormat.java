/*
 * A display format that always reports index 14 and ignores setFormatIndex. Every EmptyFormat
 * counts as equal to every other, and hashCode matches the reported index.
 */
package sheet.format;

import app.adapter.DisplayFormat;

public final class EmptyFormat implements DisplayFormat {
    @Override public int getFormatIndex() {
        return 14;
    }

    @Override public boolean isInitialized() {
        return true;
    }

    @Override public void setFormatIndex(int i) {}

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EmptyFormat)) return false;
        return true;
    }

    @Override public int hashCode() {
        return 14;
    }

    @Override public boolean isBuiltIn() {
        return true;
    }
}
