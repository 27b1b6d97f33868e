/*
 * Holds shared helpers for AdRevenueTracker. The getters read Long micros totals from preferences
 * using each item's own default and key, isWithinFirstDay tests the stored install time, and
 * logFbPurchase sends one impression as a USD purchase.
 */
package app.ads4

import android.os.Bundle
import app.ad.model.AdUnitInfo
import app.binding2.PrefItem
import app.events2.EventLogger
import java.math.BigDecimal
import java.util.Currency

/**
 * 首日收入累计读取与 Facebook 购买事件上报.
 */
object RevenueState {

    @JvmStatic
    fun logFbPurchase(adUnit: AdUnitInfo, amountMicros: Long) {
        val bundle = Bundle()
        
        bundle.putString("fb_currency", "USD")
        bundle.putString("fb_content_type", adUnit.shortKey)
        bundle.putString("fb_content_id", adUnit.baseKey)
        bundle.putInt("fb_num_items", 1)

        // Micros pass through a string into BigDecimal, so 1234 becomes 0.001234.
        val impressionRevenue = (amountMicros / 1E06).toString()
        
        EventLogger.logPurchaseAmount(BigDecimal(impressionRevenue), Currency.getInstance("USD"), bundle)
    }

    @JvmStatic
    fun getVoValueMicros(pref: PrefItem): Long {
        return pref.loadFrom(pref.defaultValue, pref.key) as Long
    }

    @JvmStatic
    fun isWithinFirstDay(): Boolean {
        val installTimePref = PrefItem("spInstallTime", 0L, 1)
        val currentTime = System.currentTimeMillis()
        
        // The absolute difference also counts an install time up to 24 hours in the future as the
        // first day. An unset time of 0 gives a large gap and returns false.
        val diff = Math.abs(currentTime - (installTimePref.loadFrom(0L, "spInstallTime") as Long))
        
        return diff < 86400000L
    }

    @JvmStatic
    fun getAeoValueMicros(pref: PrefItem): Long {
        return pref.loadFrom(pref.defaultValue, pref.key) as Long
    }
}
