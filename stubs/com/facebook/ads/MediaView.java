// Stand-in for Meta Audience Network (com.facebook.ads): MediaView (the placeholder ad has no media).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
