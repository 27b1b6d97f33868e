/*
 * A fixed, read-only list of ElementComparator byte strings, paired with an int trie that
 * selection reads.
 */
package bytes.io;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class SegmentList extends AbstractList implements RandomAccess {
    public static final int ZERO;
    public final int[] directory;
    public final ElementComparator[] segments;

    static {
        ZERO = 0;
    }

    /**
     * Keeps references to both arrays rather than copying them, so later changes to either array
     * show through the list.
     */
    public SegmentList(final ElementComparator[] segments, final int[] directory) {
        super();
        this.segments = segments;
        this.directory = directory;
    }

    /** The lookup trie of the byte strings, under the name the selection reads it. */
    public final int[] getTrie() {
        return directory;
    }

    @Override
    public final boolean contains(final Object element) {
        // Any element that is not an ElementComparator gets false here, and -1 from indexOf and
        // lastIndexOf, without reaching the superclass.
        return element instanceof ElementComparator ? super.contains((ElementComparator) element) : false;
    }

    @Override
    public final Object get(final int index) {
        // An index outside 0 to size minus 1 throws ArrayIndexOutOfBoundsException.
        return segments[index];
    }

    @Override
    public final int getSize() {
        return segments.length;
    }

    @Override
    public final int indexOf(final Object element) {
        return element instanceof ElementComparator ? super.indexOf((ElementComparator) element) : -1;
    }

    @Override
    public final int lastIndexOf(final Object element) {
        return element instanceof ElementComparator ? super.lastIndexOf((ElementComparator) element) : -1;
    }
}
