package com.torvolia.core.common.resource;

import java.util.Locale;

/**
 * The region the ad layouts are localized for, from the device locale.
 */
public final class RegionHelper {
    private RegionHelper() {
    }

    public static boolean isChina() {
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }
}
