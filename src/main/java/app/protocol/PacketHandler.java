package app.protocol;

import app.message.Message;

/**
 * Callback base for packets.
 */
public abstract class PacketHandler {

  /**
   * Handles a message.
   *
   * @param message message to handle
   */
  public abstract void handle(Message message);

  /**
   * Produces a packet instance.
   *
   * @return new packet
   */
  public abstract Packet createPacket();
}
