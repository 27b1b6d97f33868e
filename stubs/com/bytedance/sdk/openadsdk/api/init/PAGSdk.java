// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGSdk. Initialisation keeps the context for
// the placeholder ads and reports success on the main thread.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import com.bytedance.sdk.openadsdk.internal.SdkState;

public final class PAGSdk {
    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        SdkState.init(context);
        if (callback != null) {
            SdkState.post(callback::success);
        }
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }
}
