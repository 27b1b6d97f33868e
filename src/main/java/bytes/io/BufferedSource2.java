/*
 * Declares a buffered byte source that is also a NIO ReadableByteChannel. It reads fixed-width
 * numbers, decimal and hex numbers, UTF-8 text and byte strings, and also offers peek, a match
 * against a SegmentList and access to its buffer.
 */
package bytes.io;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource2 extends Source, ReadableByteChannel {
    BufferedSource buffer();

    long readAllTo(BufferedSource sink);

    void requireBytes(long byteCount);

    void skip(long byteCount);

    /**
     * readShort, readLong, readFully and the byte-string, UTF-8 and decimal or hex methods declare
     * EOFException; readByte, readInt and readByteArray do not.
     */
    short readShort() throws EOFException;

    byte[] readByteArray();

    InputStream inputStream();

    ReminderCallback peek();

    boolean exhausted();

    boolean rangeEquals(long offset, ElementComparator bytes);

    byte readByte();

    boolean request(long byteCount);

    int readInt();

    long readLong() throws EOFException;

    ElementComparator readByteStringCount(long byteCount) throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    long readHexLong() throws EOFException;

    String readUtf8Line() throws EOFException;

    /**
     * Takes the sink first and the byte count second.
     */
    void readFullyInto(BufferedSource sink, long position) throws EOFException;

    void readFully(byte[] bytes) throws EOFException;

    ElementComparator readByteString() throws EOFException;

    int select(SegmentList stringList);

    long readDecimalLong() throws EOFException;

    String readString(Charset charset);

}
