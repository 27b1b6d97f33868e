/*
 * Sends analytics events either to a zz_2 object from com.facebook.appevents or to Firebase
 * Analytics, both built from the application that IapSetup holds. Each method builds or takes a
 * Bundle and makes the call inside try/catch. It prints and swallows any Exception, so logging
 * failures never reach the caller. logValueEvent routes through logFirebaseEvent, and each
 * Facebook path creates a new zz_2 per call.
 */
package app.events2

import app.bootstrap.IapSetup
import appevents.ErrorReporter
import safety.AdSafety
import android.os.Bundle
import com.facebook.appevents.zz_2
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import java.util.Currency

internal object EventLogger {

    // Facebook event with a value to sum and USD content parameters
    fun logPurchaseEvent(price: Double, contentType: String, contentId: String) {
        // Currency is always USD and the item count always 1, whatever contentType or contentId
        // say.
        val params = Bundle().apply {
            putString("fb_currency", "USD")
            putString("fb_content_type", contentType)
            putString("fb_content_id", contentId)
            putInt("fb_num_items", 1)
        }
        try {
            IapSetup.getInstance().getApplication().let {
                zz_2(it, null).LLL(contentType, price, params)
            }
            params.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }

    // Firebase event with a USD value
    fun logValueEvent(eventName: String, value: Double) {
        val params = Bundle().apply {
            putDouble("value", value)
            putString("currency", "USD")
        }
        // Bundle first and name second, the reverse of this method's own argument order.
        logFirebaseEvent(params, eventName)
    }

    // Facebook event without parameters
    fun logSimpleEvent(eventName: String) {
        try {
            IapSetup.getInstance().getApplication().let {
                zz_2(it, null).uu(eventName, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }

    // Firebase analytics event
    fun logFirebaseEvent(params: Bundle?, eventName: String) {
        try {
            FirebaseAnalytics.getInstance(IapSetup.getInstance().getApplication()).logEvent(eventName, params)
            params.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }

    // Facebook logging of a positive BigDecimal amount
    fun logPurchaseAmount(value: BigDecimal, currency: Currency, params: Bundle) {
        try {
            // Zero or negative amounts are dropped without logging.
            if (value > BigDecimal.ZERO) {
                IapSetup.getInstance().getApplication().let {
                    val logger = zz_2(it, null)
                    // The amount is logged only when AdSafety.isSafe returns false for this
                    // logger. A Throwable from that call goes to AdSafety.report instead, since
                    // the outer catch sees only Exceptions.
                    if (!AdSafety.isSafe(logger)) {
                        try {
                            ErrorReporter.enable()
                            logger.CC(value, currency, params, false)
                        } catch (t: Throwable) {
                            AdSafety.report(logger, t)
                        }
                    }
                }
                value.toString()
                currency.toString()
                params.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }
}
