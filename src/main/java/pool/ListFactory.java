/*
 * Creates each new pooled object as an empty raw ArrayList.
 */
package pool;

import java.util.ArrayList;

public final class ListFactory implements ObjectFactory {
    @Override
    public final Object create() {
        return new ArrayList();
    }
}
