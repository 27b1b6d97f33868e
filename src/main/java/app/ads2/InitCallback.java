/*
 * Accepts PAG SDK initialization results and ignores both outcomes.
 */
package app.ads2;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class InitCallback implements PAGSdk.PAGInitCallback {
    @Override
    public final void fail(int code, String msg) {
    }

    @Override
    public final void success() {
    }
}
