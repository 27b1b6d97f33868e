/*
 * Runs one of several deferred jobs picked by typeIndex, casting owner and data to the types that
 * job expects, so a mismatched pair fails with ClassCastException only when call() runs. Case 0
 * decodes a Lottie input, case 1 runs a nested Callable for a CallbackDispatcher, and the others
 * forward to Firebase Remote Config or a further helper.
 */
package app.core

import app.dispatch.CallbackDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Unified Callable implementation.
 */
class CallableTask(val owner: Any?, val data: Any?, val typeIndex: Int) : Callable<Any?> {
    override fun call(): Any? {
        return when (typeIndex) {
            0 -> {
                val view = owner as LottieAnimationView
                val input = data as String
                // Reads the private cacheComposition flag by reflection; when true, the decode
                // gets a key built from the input, otherwise a null key.
                if (LottieAnimationView::class.java.getDeclaredField("cacheComposition").apply { isAccessible = true }.getBoolean(view)) {
                    StreamDecoder.decode(view.context, input, "asset_$input")
                } else {
                    StreamDecoder.decode(view.context, input, null)
                }
            }
            1 -> {
                val dispatcher = owner as CallbackDispatcher
                val task = data as Callable<*>
                try {
                    // The result is stored before the finally counts the latch down, so a waiter
                    // released by the latch sees primary set; if call() throws, the latch still
                    // opens and the exception propagates.
                    dispatcher.primary = task.call()
                } finally {
                    (dispatcher.secondary as CountDownLatch?)?.countDown()
                }
                null
            }
            2 -> (owner as FirebaseRemoteConfig).setConfigSettingsAsync(data as FirebaseRemoteConfigSettings)
            3 -> (owner as ConfigCacheClient).put(data as ConfigContainer)
            else -> {
                val callable = owner as Callable<*>
                val completion = data as Function0<Any?>
                com.vungle.ads.internal.executor.uu_2.eee_2.eee(callable, completion)
            }
        }
    }
}
