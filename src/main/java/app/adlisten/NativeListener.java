package app.adlisten;

import listeners.AdListener2;
import mirevel.NativePlacement;

/** Listener of a native ad. */
public abstract class NativeListener extends AdListener2 {
    public abstract void onAdLoaded(NativePlacement placement);
}
