package com.torvolia.core.common.offer;

/**
 * One stored entry of the ad cache: its key within the cache partition, the offer it belongs to
 * (if any) and its value.
 */
public final class CachedItem {
    public final int partition;
    public final String key;
    public final String offerId;
    public final long value;

    public CachedItem(int partition, String key, String offerId, long value) {
        this.partition = partition;
        this.key = key;
        this.offerId = offerId;
        this.value = value;
    }
}
