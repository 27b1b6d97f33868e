package app.protocol;

/**
 * Packet of kind 0xF000.
 */
public final class HeaderPacket extends Packet {
  /**
   * Creates an empty packet.
   */
  public HeaderPacket() {
    super(PacketKind.KIND_F000);
  }
}
