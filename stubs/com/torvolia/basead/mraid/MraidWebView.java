// Stand-in for the torvolia mediation SDK (com.torvolia.basead.mraid): the web view an MRAID ad is
// rendered in, kept preloaded per request.
package com.torvolia.basead.mraid;

import android.content.Context;
import android.webkit.WebView;

public class MraidWebView extends WebView {
    public MraidWebView(Context context) {
        super(context);
    }
}
