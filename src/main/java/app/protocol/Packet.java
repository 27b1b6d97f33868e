package app.protocol;

/**
 * Base of the packets: the kind a packet is of, given when it is created or read from a raw
 * packet.
 */
public abstract class Packet {
  /** The packet's kind. */
  public final PacketKind kind;

  protected Packet(PacketKind kind) {
    this.kind = kind;
  }

  /**
   * Creates a packet from a raw packet, taking the raw packet's kind.
   *
   * @param raw raw packet
   */
  protected Packet(RawPacket raw) {
    this.kind = raw.kind;
  }
}
