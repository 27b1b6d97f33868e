/*
 * Resets a pooled object by clearing it; any object that is not a List throws ClassCastException.
 */
package pool;

import java.util.List;

public final class ListClearer implements Resetter {

    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }
}
