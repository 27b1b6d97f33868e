/*
 * Reads bytes from the front of a ring of Segments that starts at head, with size counting the
 * readable bytes across the ring. get looks without consuming, while readByteArray, readString and
 * skip all advance through consume. Their loops rely on size matching the sum of limit minus pos
 * over the segments.
 */
package bytes.io;

import java.io.EOFException;
import java.nio.charset.Charset;

/**
 * Bytes in memory, kept in a ring of segments starting at head: written at the end, read from the
 * front.
 */
public final class BufferedSource {
    public Segment head;
    public long size;

    public long size() {
        return size;
    }

    /** The byte at index, counted from the front. */
    public byte get(long index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index=" + index + " size=" + size);
        }
        Segment segment = head;
        long offset = 0;
        while (true) {
            int count = segment.limit - segment.pos;
            // offset is the index of this segment's first readable byte. With segments of 5 and 8
            // readable bytes, index 7 is found in the second segment at pos plus 2.
            if (index < offset + count) {
                return segment.data[segment.pos + (int) (index - offset)];
            }
            offset += count;
            segment = segment.next;
        }
    }

    public byte[] readByteArray(long byteCount) throws EOFException {
        if (byteCount < 0 || byteCount > size) {
            throw new EOFException();
        }
        byte[] result = new byte[(int) byteCount];
        int offset = 0;
        while (offset < result.length) {
            Segment segment = head;
            int count = Math.min(result.length - offset, segment.limit - segment.pos);
            System.arraycopy(segment.data, segment.pos, result, offset, count);
            offset += count;
            consume(count);
        }
        return result;
    }

    public String readString(long byteCount, Charset charset) throws EOFException {
        return new String(readByteArray(byteCount), charset);
    }

    public void skip(long byteCount) throws EOFException {
        if (byteCount > size) {
            throw new EOFException();
        }
        long remaining = byteCount;
        while (remaining > 0) {
            int count = (int) Math.min(remaining, head.limit - head.pos);
            consume(count);
            remaining -= count;
        }
    }

    private void consume(int count) {
        head.pos += count;
        size -= count;
        // An emptied head is unlinked and the segment after it takes over. Popping the last
        // segment leaves head null, once size has reached zero.
        if (head.pos == head.limit) {
            head = head.pop();
        }
    }
}
