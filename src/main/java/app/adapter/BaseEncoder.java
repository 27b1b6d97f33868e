package app.adapter;

/**
 * A record of the spreadsheet export that writes its own body bytes; context is its record kind.
 */
public abstract class BaseEncoder {
    public final EncoderContext context;

    protected BaseEncoder(EncoderContext context) {
        this.context = context;
    }

    public abstract byte[] toBytes();
}
