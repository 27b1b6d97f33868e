/*
 * Runnable that evaluates a prepared script on a view when the view's handler runs it; the bridge
 * reference is only dereferenced.
 */
package app.webbridge;

import android.webkit.WebView;

public final class WebViewScriptTask implements Runnable {

    public final WebViewBridge bridge;
    public final WebView view;
    public final String script;

    public WebViewScriptTask(WebViewBridge bridge, WebView view, String str) {
        this.bridge = bridge;
        this.view = view;
        this.script = str;
    }

    @Override
    public final void run() {
        bridge.getClass();
        WebViewBridge.evaluateJavascript(this.view, this.script);
    }
}
