/*
 * Holds a mutable list of entries, shared by whoever holds the instance.
 */
package app.webbridge;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class SanitizerConfig {
    public final ArrayList entries = new ArrayList();

    static {
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }
}
