package app.protocol;

import app.wire.IntBytesWriter;

/**
 * A packet that writes itself to bytes: {@link #serialize()} builds the body and frames it with
 * {@link #wrap(byte[])}.
 */
public abstract class EncodablePacket extends Packet {
  protected EncodablePacket(PacketKind kind) {
    super(kind);
  }

  protected EncodablePacket(RawPacket raw) {
    super(raw);
  }

  public abstract byte[] serialize();

  /**
   * Frames a body: the kind code @0, the body length @4, then the body.
   *
   * @param body body bytes
   * @return framed bytes
   */
  protected final byte[] wrap(byte[] body) {
    byte[] framed = new byte[body.length + 8];
    IntBytesWriter.writeInt(kind.code, 0, framed);
    IntBytesWriter.writeInt(body.length, 4, framed);
    System.arraycopy(body, 0, framed, 8, body.length);
    return framed;
  }
}
