package app.protocol;

/**
 * A packet as read from the wire: its kind and its body bytes, not yet decoded.
 */
public final class RawPacket {
  public final PacketKind kind;
  public final byte[] body;

  public RawPacket(PacketKind kind, byte[] body) {
    this.kind = kind;
    this.body = body;
  }
}
