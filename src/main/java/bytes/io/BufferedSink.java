/*
 * Declares a buffered byte sink that is also a NIO WritableByteChannel; its write methods return
 * the sink itself so calls can be chained.
 */
package bytes.io;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSource buffer();

    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    BufferedSink writeByteString(ElementComparator byteString);

    BufferedSink writeUtf8(String string);

    BufferedSink writeLongNumber(long v);

    BufferedSink writeLongValue(long v);

    BufferedSink write(byte[] source);

    /**
     * Takes the offset and byte count before the array, unlike the usual array-first order.
     */
    BufferedSink writeRange(int offset, int byteCount, byte[] source);

    long writeAllFrom(Source source);

    BufferedSink writeByte(int value);

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);

    @Override public void flush();

}
