/*
 * Stores and reads the ad cache's entries in the SharedPreferences file named by StorageConfig.
 * Every save overload goes through put, which writes with apply, so the disk write happens
 * asynchronously. query looks up the given keys, and queryAll scans every preference for the
 * partition's prefix. Both decode entries through parse and drop any entry it rejects. The
 * instance is built once, from the first config passed.
 */
package com.torvolia.core.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvolia.core.common.offer.CachedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ad cache's entries, kept per partition in the preferences file of the storage config: an entry
 * is stored under "partition|key" as "offerId\tvalue" (an empty offer id when it has none).
 */
public final class StoreManager {
    private static volatile StoreManager instance;

    private final SharedPreferences prefs;

    private StoreManager(StorageConfig config) {
        this.prefs = config.context.getSharedPreferences(config.fileName, Context.MODE_PRIVATE);
    }

    public static StoreManager getInstance(StorageConfig config) {
        if (instance == null) {
            synchronized (StoreManager.class) {
                if (instance == null) {
                    instance = new StoreManager(config);
                }
            }
        }
        return instance;
    }

    /**
     * The int offer id is stored as decimal text, so offer 42 with value 7 is stored as "42\t7".
     */
    public void save(int partition, String key, int offerId, int value) {
        put(partition, key, String.valueOf(offerId), value);
    }

    public void save(int partition, String key, long value) {
        put(partition, key, "", value);
    }

    /**
     * A null offer id is stored as empty text with value 0, so it reads back as a null offerId.
     */
    public void save(String key, int partition, String offerId) {
        put(partition, key, offerId == null ? "" : offerId, 0L);
    }

    private void put(int partition, String key, String offerId, long value) {
        // A later put to the same partition and key replaces the earlier entry.
        prefs.edit().putString(partition + "|" + key, offerId + "\t" + value).apply();
    }

    /** The entries of partition whose keys are in keys. */
    public List<CachedItem> query(List<String> keys, int partition) {
        List<CachedItem> result = new ArrayList<>();
        for (String key : keys) {
            // Missing or undecodable keys are left out, so the result can be shorter than keys.
            CachedItem item = parse(partition, key, prefs.getString(partition + "|" + key, null));
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    public List<CachedItem> queryAll(int partition) {
        List<CachedItem> result = new ArrayList<>();
        // The prefix includes the separator, so partition 1 does not match the keys of partition
        // 12.
        String prefix = partition + "|";
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                CachedItem item = parse(partition, entry.getKey().substring(prefix.length()), (String) entry.getValue());
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    private static CachedItem parse(int partition, String key, String stored) {
        if (stored == null) {
            return null;
        }
        // Splitting at the last tab keeps an offer id that contains tabs whole: "a\tb\t5" gives
        // offer "a\tb" and value 5.
        int tab = stored.lastIndexOf('\t');
        if (tab < 0) {
            return null;
        }
        String offerId = stored.substring(0, tab);
        long value;
        try {
            value = Long.parseLong(stored.substring(tab + 1));
        } catch (NumberFormatException e) {
            return null;
        }
        // An empty offer id reads back as null.
        return new CachedItem(partition, key, offerId.isEmpty() ? null : offerId, value);
    }
}
