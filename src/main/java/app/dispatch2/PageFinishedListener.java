/*
 * Callback run with the WebView once a page has finished loading.
 */
package app.dispatch2;

import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;

public interface PageFinishedListener {
    void onPageFinished(@NotNull WebView webView);
}
