package app.adlisten;

import listeners.AdPlacementListener;
import mirevel.NativePlacement;

/** Listener of a native ad. */
public abstract class NativeListener extends AdPlacementListener {
    public abstract void onAdLoaded(NativePlacement placement);
}
