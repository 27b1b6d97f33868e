package app.protocol;

import java.util.ArrayList;
import app.loader.NativeLoader;
import app.wire.IntBytesWriter;

/**
 * Packet holding a list of entries, two values each @0x10+4i and @0x12+4i.
 * Header: kind + 1024 @0, count @4, kind @8, 1 @0xc.
 */
public final class EntryListPacket extends EncodablePacket {
  static {
    NativeLoader.load();
  }

  /** Wire kind. */
  public int kind;
  /** Entries in insertion order. */
  public ArrayList<ListEntry> entries;
  public byte[] data;
  public int count;

  /**
   * Creates an empty packet for the given kind.
   *
   * @param kind wire kind code
   */
  public EntryListPacket(int kind) {
    super(PacketKind.KIND_F006);
    this.kind = kind;
    this.entries = new ArrayList<ListEntry>();
  }

  /**
   * Creates a packet from a raw packet.
   *
   * @param raw raw packet
   */
  public EntryListPacket(RawPacket raw) {
    super(raw);
  }

  @Override
  public byte[] serialize() {
    ArrayList<ListEntry> entries = this.entries;
    int count = entries.size();
    this.count = count;
    byte[] data = new byte[count * 4 + 16];
    this.data = data;

    IntBytesWriter.writeInt(this.kind + 1024, 0, data);
    IntBytesWriter.writeInt(this.count, 4, data);
    IntBytesWriter.writeInt(this.kind, 8, data);
    IntBytesWriter.writeInt(1, 12, data);

    int pos = 16;
    for (int i = 0; i < this.count; i++) {
      ListEntry entry = entries.get(i);
      IntBytesWriter.writeShort(entry.key, pos, this.data);
      IntBytesWriter.writeShort(entry.value, pos + 2, this.data);
      pos += 4;
    }
    return wrap(this.data);
  }
}
