// Stand-in for the torvolia mediation SDK (com.torvolia.basead.webtemplet): the web view of a
// template ad, kept preloaded per offer; release stops it and frees it.
package com.torvolia.basead.webtemplet;

import android.content.Context;
import android.webkit.WebView;

public class WTWebView extends WebView {
    public WTWebView(Context context) {
        super(context);
    }

    public void release() {
        stopLoading();
        destroy();
    }
}
