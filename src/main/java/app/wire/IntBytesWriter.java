/*
 * Little-endian writers of ints and shorts into byte arrays.
 */
package app.wire;

/**
 * Writes integers into byte arrays, least significant byte first.
 */
public final class IntBytesWriter {
  private IntBytesWriter() {
  }

  /**
   * writeInt(0x01020304, 0, b) gives b[0..3] = 04, 03, 02, 01. offset + 3 must lie inside the
   * array.
   */
  public static void writeInt(int value, int offset, byte[] bytes) {
    bytes[offset] = (byte) value;
    bytes[offset + 1] = (byte) (value >>> 8);
    bytes[offset + 2] = (byte) (value >>> 16);
    bytes[offset + 3] = (byte) (value >>> 24);
  }

  public static void writeShort(int value, int offset, byte[] bytes) {
    bytes[offset] = (byte) value;
    bytes[offset + 1] = (byte) (value >>> 8);
  }
}
