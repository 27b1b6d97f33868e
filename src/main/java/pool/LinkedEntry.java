package pool;

import java.util.List;

/**
 * An entry of a grouped linked map: the values pooled under one key, linked into a ring of
 * entries in order of use. A new entry is a ring of itself.
 */
public final class LinkedEntry {
    public final Poolable key;
    public List<Object> values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Poolable key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
