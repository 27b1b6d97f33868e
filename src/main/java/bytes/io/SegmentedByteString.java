package bytes.io;

/**
 * A byte string kept as the segments it was read in: segment i holds the bytes up to directory[i]
 * (its end offset); directory[segments.length + i] is where they start in segments[i].
 */
public final class SegmentedByteString {
    public final byte[][] segments;
    public final int[] directory;

    public SegmentedByteString(byte[][] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }
}
