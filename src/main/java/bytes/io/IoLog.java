/*
 * Holds one shared java.util.logging Logger under a fixed name.
 */
package bytes.io;

import java.util.logging.Logger;

public abstract class IoLog {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
