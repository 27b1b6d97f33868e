// Stand-in for the torvolia mediation SDK (com.torvolia.nativead.api): TUNativeAdView, the container
// a native ad is rendered into.
package com.torvolia.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class TUNativeAdView extends FrameLayout {
    public TUNativeAdView(Context context) {
        super(context);
    }
}
