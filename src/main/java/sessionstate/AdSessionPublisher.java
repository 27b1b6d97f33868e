package sessionstate;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Reports one ad session's state to the web view that runs its measurement script; the web view
 * is held weakly, so a destroyed ad stops receiving reports.
 */
public final class AdSessionPublisher {
    public final String sessionId;
    public final WeakReference<WebView> webViewRef;
    public Date lastActivityDate;

    public AdSessionPublisher(String sessionId, WebView webView) {
        this.sessionId = sessionId;
        this.webViewRef = new WeakReference<>(webView);
    }

    public WebView getWebView() {
        return webViewRef.get();
    }

    public void setLastActivityDate(Date date) {
        this.lastActivityDate = date;
    }
}
