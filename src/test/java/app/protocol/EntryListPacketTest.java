package app.protocol;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * Ads: the entry-list packet on the wire: frame (kind 0xF006, body length), then the header
 * (kind + 1024, count, kind, 1) and two 16-bit values per entry, all little-endian.
 */
public class EntryListPacketTest {

    @Test
    public void serializesFrameHeaderAndEntries() {
        EntryListPacket packet = new EntryListPacket(3);
        packet.entries.add(new ListEntry(0x0102, 0x0304));
        packet.entries.add(new ListEntry(5, 0xFFFF));
        byte[] expected = {
            0x06, (byte) 0xF0, 0, 0, 24, 0, 0, 0,
            0x03, 0x04, 0, 0, 2, 0, 0, 0, 3, 0, 0, 0, 1, 0, 0, 0,
            0x02, 0x01, 0x04, 0x03, 5, 0, (byte) 0xFF, (byte) 0xFF};
        assertArrayEquals(expected, packet.serialize());
    }
}
