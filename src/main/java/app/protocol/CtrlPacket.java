package app.protocol;

/**
 * Packet of kind 0xF004.
 */
public final class CtrlPacket extends Packet {
  /**
   * Creates an empty packet.
   */
  public CtrlPacket() {
    super(PacketKind.KIND_F004);
  }

  /**
   * Creates a packet from a raw packet.
   *
   * @param raw raw packet
   */
  public CtrlPacket(RawPacket raw) {
    super(raw);
  }
}
