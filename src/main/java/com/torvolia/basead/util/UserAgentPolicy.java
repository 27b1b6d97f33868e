package com.torvolia.basead.util;

import com.torvolia.core.common.offer.SourceOffer;

/**
 * Whether a request sends the device's user agent: only for offers of the SDK's own ad source
 * (source type 1), whatever the ad format.
 */
public final class UserAgentPolicy {
    private UserAgentPolicy() {
    }

    public static boolean shouldAttach(int format, SourceOffer sourceOffer) {
        return sourceOffer.getSourceType() == 1;
    }
}
