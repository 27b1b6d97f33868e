/*
 * Wraps a StoreManager so that every read and write is scoped to the partition held in the
 * protected key field. Subclasses set that field, and any call made before it is set uses Java's
 * default of zero.
 */
package com.torvolia.core.common.cache;

import android.content.Context;

import com.torvolia.core.common.offer.CachedItem;
import com.torvolia.core.common.storage.StoreManager;
import com.torvolia.core.common.storage.StorageConfig;

import java.util.List;

public class AdCacheStore {
    StoreManager store;
    // Identifies the cache partition; assigned by subclasses.
    protected int key;

    public AdCacheStore(Context context) {
        this.store = StoreManager.getInstance(StorageConfig.getInstance(context));
    }

    /**
     * The key parameter shadows the partition field, so this.key is the partition and key is the
     * entry name stored with offerId and value.
     */
    public final void putInt(final String key, final int offerId, final int value) {
        this.store.save(this.key, key, offerId, value);
    }


    public final void putLong(final String key, final long value) {
        this.store.save(this.key, key, value);
    }

    /**
     * Returns only the items for the given names that belong to this partition.
     */
    public final List<CachedItem> query(final List<String> list) {
        return this.store.query(list, this.key);
    }

    public final void putString(final String key, final String offerId) {
        this.store.save(key, this.key, offerId);
    }

    private List<CachedItem> loadAll() {
        return this.store.queryAll(this.key);
    }
}
