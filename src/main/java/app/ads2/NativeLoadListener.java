/*
 * Turns a PAG native load result into the resumption of a waiting coroutine. A non-null ad is
 * stored in NativeAdSlot.nativeAd, where canShow later reads it. The slot is then registered and
 * the coroutine resumed with a true FlaggedValue. A null ad or an SDK error is reported through
 * removeCallback, and the coroutine is resumed with false. Each path does nothing once the
 * continuation is inactive, for example after cancellation.
 */
package app.ads2;

import app.ad.model.FlaggedValue;
import app.ad.model.NamedValue;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

import kotlinx.coroutines.CancellableContinuation;

public final class NativeLoadListener implements PAGNativeAdLoadListener {
    public final CancellableContinuation continuation;
    public final NativeAdSlot holder;

    public NativeLoadListener(CancellableContinuation cancellableContinuationImpl, NativeAdSlot nativeAdSlot) {
        this.continuation = cancellableContinuationImpl;
        this.holder = nativeAdSlot;
    }

    @Override
    public final void onAdLoaded(PAGNativeAd loadedAd) {
        CancellableContinuation cancellableContinuationImpl = this.continuation;
        if (cancellableContinuationImpl.isActive()) {
            NativeAdSlot nativeAdSlot = this.holder;
            if (loadedAd != null) {
                nativeAdSlot.nativeAd = loadedAd;
                nativeAdSlot.register();
                cancellableContinuationImpl.resumeWith(new FlaggedValue(true, nativeAdSlot));
                return;
            }
            // A null ad is reported with code "-99" so the caller can tell it apart from SDK error
            // codes.
            nativeAdSlot.removeCallback(new NamedValue("-99", "PAGInterstitialAd is empty"));
            cancellableContinuationImpl.resumeWith(new FlaggedValue(false, nativeAdSlot));
        }
    }

    @Override
    public final void onError(int i, String str) {
        CancellableContinuation cancellableContinuationImpl = this.continuation;
        if (cancellableContinuationImpl.isActive()) {
            // Both parts are stringified, so a null message becomes the text "null" and code 20001
            // becomes "20001".
            NamedValue namedValue = new NamedValue(String.valueOf(i), String.valueOf(str));
            NativeAdSlot nativeAdSlot = this.holder;
            nativeAdSlot.removeCallback(namedValue);
            cancellableContinuationImpl.resumeWith(new FlaggedValue(false, nativeAdSlot));
        }
    }
}
