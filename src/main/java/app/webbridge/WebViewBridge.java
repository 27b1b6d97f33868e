/*
 * Builds JavaScript calls into the page's omidBridge object and runs them on the web view's
 * thread. callBridge renders the arguments as a literal argument list. It then either evaluates
 * the script directly or posts a WebViewScriptTask to the view's handler.
 */
package app.webbridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class WebViewBridge {
    public static final WebViewBridge INSTANCE = new WebViewBridge();

    public static void evaluateJavascript(WebView view, String script) {
        // A null view, or a null or empty script, does nothing.
        if (view == null || TextUtils.isEmpty(script)) {
            return;
        }

        try {
            view.evaluateJavascript(script, null);
        } catch (IllegalStateException unused) {
            view.loadUrl("javascript: " + script);
        }

    }

    // Calls omidBridge.<method>(args) in the page; strings starting with "{" are passed unquoted.
    public final void callBridge(WebView view, String method, Object... args) {

        if (view == null) {
            return;
        }

        StringBuilder builder = new StringBuilder(128);
        builder.append("if(window.omidBridge!==undefined){omidBridge.");
        builder.append(method);
        builder.append("(");

        if (args.length > 0) {
            // A null argument becomes the literal null, and other non-strings use their toString.
            // Strings are wrapped in double quotes. For example, the arguments 0.5f and "s1" give
            // omidBridge.setDeviceVolume(0.5,"s1").
            for (Object arg : args) {

                if (arg == null) {
                    builder.append("null");
                } else if (arg instanceof String) {
                    String stringParametr_ = arg.toString();
                    if (stringParametr_.startsWith("{")) {
                        builder.append(stringParametr_);
                    } else {
                        builder.append('"').append(stringParametr_).append('"');
                    }
                } else {
                    builder.append(arg);
                }
                builder.append(",");
            }

            // Removes the trailing comma. With no arguments nothing is removed, which gives
            // method().
            builder.setLength(builder.length() - 1);
        }
        builder.append(")}");


        String finalString = builder.toString();

        Handler handler = view.getHandler();
        // A view without a handler, or a call already running on that handler's looper, is
        // evaluated immediately; calls from any other thread are posted.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new WebViewScriptTask(this, view, finalString));
        } else {
            evaluateJavascript(view, finalString);
        }

    }
}
