package app.cache;

import java.nio.charset.Charset;

/** The charset a cache line reader decodes its lines with; its line buffer reads it back. */
public final class CharsetConfig {
    public final Charset charset;

    public CharsetConfig(Charset charset) {
        this.charset = charset;
    }
}
