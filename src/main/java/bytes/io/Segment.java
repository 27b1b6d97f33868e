package bytes.io;

/**
 * A piece of a buffer: bytes pos until limit of data are readable. The segments of a buffer form a
 * ring through next and prev.
 */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    public Segment next;
    public Segment prev;

    /** Takes this segment out of its ring and returns the one after it (null when it was alone). */
    public Segment pop() {
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }
}
