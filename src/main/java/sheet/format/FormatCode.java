/*
 * A built-in display format whose index is fixed at construction, and setFormatIndex does nothing.
 * Equality and hashCode both use the id alone, so two instances with equal ids compare equal.
 */
package sheet.format;

import app.adapter.DisplayFormat;

public final class FormatCode implements DisplayFormat {
    public final int id;

    public FormatCode(int reserved) {
        this.id = reserved;
    }

    @Override public int getFormatIndex() {
        return id;
    }

    @Override public boolean isInitialized() {
        return true;
    }

    @Override public void setFormatIndex(int i) {}

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FormatCode)) return false;
        FormatCode other = (FormatCode) o;
        if (this.id != other.id) return false;
        return true;
    }

    @Override public int hashCode() {
        return this.id;
    }

    @Override public boolean isBuiltIn() {
        return true;
    }
}
