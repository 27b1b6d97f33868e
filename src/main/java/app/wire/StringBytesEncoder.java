package app.wire;

import app.adapter.BaseEncoder;
import app.adapter.ByteWriter;
import app.adapter.EncoderContext;
import app.wire.IntBytesWriter;

public final class StringBytesEncoder extends BaseEncoder{
    public String text;

    // Layout: 2-byte length, a flag byte set to 1, then two bytes per char.
    @Override
    public final byte[] toBytes() {
        String value = text;
        // Three header bytes plus two per char, so "ab" takes 2*2+3 = 7 bytes; a null text throws
        // here.
        byte[] bytes = new byte[value.length() * 2 + 3];
        IntBytesWriter.writeShort(value.length(), 0, bytes);
        bytes[2] = 1;
        ByteWriter.writeChars(value, 3, bytes);
        return bytes;
    }

    public StringBytesEncoder(EncoderContext context) {
        super(context);
    }
}
