package app.message;

import app.protocol.Packet;

/**
 * A message handed to a packet handler: the packet it carries.
 */
public final class Message {
  public final Packet packet;

  public Message(Packet packet) {
    this.packet = packet;
  }
}
