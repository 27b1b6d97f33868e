package app.ads;

import android.view.ViewGroup;

import app.chart.ConfigSync;
import mirevel.RewardedPlacement;

/** Puts a loaded native ad into a screen's ad container (through ConfigSync's card layout). */
public final class AdViewBinder {
    private AdViewBinder() {
    }

    public static void bind(RewardedPlacement ad, ViewGroup container) {
        ConfigSync.Companion.bind(ad, container);
    }
}
