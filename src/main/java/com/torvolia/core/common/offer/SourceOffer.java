package com.torvolia.core.common.offer;

import java.io.Serializable;

/**
 * An offer as its ad source sent it: its key and the kind of source (1: the SDK's own ads).
 */
public class SourceOffer implements Serializable {
    protected String key;
    protected int sourceType;

    public final String getKey() {
        return key;
    }

    public final int getSourceType() {
        return sourceType;
    }
}
