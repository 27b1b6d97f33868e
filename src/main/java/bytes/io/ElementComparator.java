package bytes.io;

import java.util.Arrays;

/**
 * An immutable string of bytes; utf8 keeps its text once known. Two are equal when their bytes
 * are, and they order byte by byte (unsigned), the shorter first when one is a prefix.
 */
public final class ElementComparator implements Comparable<ElementComparator> {
    public final byte[] data;
    public String utf8;

    public ElementComparator(byte[] data) {
        this.data = data;
    }

    @Override
    public int compareTo(ElementComparator other) {
        int size = Math.min(data.length, other.data.length);
        for (int i = 0; i < size; i++) {
            int a = data[i] & 0xff;
            int b = other.data[i] & 0xff;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return Integer.compare(data.length, other.data.length);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof ElementComparator && Arrays.equals(data, ((ElementComparator) obj).data));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
