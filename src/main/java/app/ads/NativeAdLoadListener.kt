/*
 * Turns TUNative's load callbacks into the result of a suspended coroutine. It resumes the
 * continuation once, with a FlaggedValue whose flag is true on success, and the provider is
 * returned either way.
 */
package app.ads

import app.ad.model.FlaggedValue
import app.ad.model.NamedValue
import app.bootstrap.CallbackDispatcher
import com.torvolia.core.api.AdError
import com.torvolia.nativead.api.TUNative
import com.torvolia.nativead.api.TUNativeNetworkListener
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class NativeAdLoadListener(
        val continuation: CancellableContinuation<Any?>,
        val provider: NativeAdProvider,
        val holder: Ref.ObjectRef<TUNative?>,
) : TUNativeNetworkListener {
    override fun onNativeAdLoadFail(adError: AdError?) {
        // The isActive check skips the callback once the continuation has been cancelled or
        // already resumed, because resuming it a second time would throw.
        if (!continuation.isActive) return
        // When adError is null, or one of its fields is, toString gives the text "null", so a
        // NamedValue is still built.
        val failure = NamedValue(adError?.code.toString(), adError?.desc.toString())
        provider.removeCallback(failure)
        continuation.resume(FlaggedValue(false, provider))
    }

    override fun onNativeAdLoaded() {
        if (!continuation.isActive) return
        // showOn fills holder.element before it calls makeAdRequest. The ad is stored on the
        // provider before register, so canShow can render it later.
        val torvoliaNative = holder.element?.nativeAd
        provider.nativeAd = torvoliaNative
        torvoliaNative?.setAdRevenueListener(CallbackDispatcher(provider, 4))
        provider.register()
        continuation.resume(FlaggedValue(true, provider))
    }
}
