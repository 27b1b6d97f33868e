package com.torvolia.core.common.offer;

/**
 * Texts of the offer request status codes, as the failure records carry them.
 */
public final class OfferStatus {
    public static final int REQUEST_FAILED = 1000;

    private OfferStatus() {
    }

    public static String describe(int code) {
        if (code == REQUEST_FAILED) {
            return "request failed";
        }
        return "status " + code;
    }
}
