package digest;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key. Equal keys put the same bytes into a digest, so the digest can name the cache
 * entry.
 */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
