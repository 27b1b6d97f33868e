/*
 * Holds a timeout, four Region options and a Version policy, and picks one Region each time it is
 * asked, based on the app's referrer, campaign and analytics state. cachedTime is declared outside
 * the constructor, so equals, hashCode and copy ignore it.
 */
package app.ad.model

import app.bootstrap.IapSetup
import app.settings.AnalyticsSync
import java.util.Locale
import app.strings.StringDecoder
import app.extras.Extras

data class SelectorConfig(@JvmField val timeout: Long, @JvmField val primaryKind: Region, @JvmField val secondaryKind: Region, @JvmField val fallbackKind: Region, @JvmField val lowKind: Region, @JvmField val policy: Version) {

    @JvmField var cachedTime = 0L

    fun setCachedTime(time: Long) {
        cachedTime = time
    }

    /**
     * Checks run in order and the first match wins: a referrer starting with a decoded prefix
     * gives secondaryKind. A campaign containing either of two decoded substrings gives
     * fallbackKind. A configured AnalyticsSync gives lowKind, and anything else gives primaryKind.
     * Both strings are lowercased using the device's default locale.
     */
    fun selectKind(): Region {
        val disabled = IapSetup.appComponent.configLoader.getReferrer().lowercase(Locale.getDefault())
        val lowRamDetected = disabled.startsWith(StringDecoder.decode(""))
        return when {
            lowRamDetected -> secondaryKind
            IapSetup.appComponent.configLoader.getCampaign().lowercase(Locale.getDefault()).let { it.contains(StringDecoder.decode("")) || it.contains(StringDecoder.decode("")) } -> fallbackKind
            AnalyticsSync.isConfigured() -> lowKind
            else -> primaryKind
        }
    }

    override fun toString(): String {
        val builder = StringBuilder(Extras.StringDecoder.decode(""))
        builder.append(timeout).append("")
        return builder.append(primaryKind).append(Extras.StringDecoder.decode("")).append(secondaryKind)
            .append(Extras.StringDecoder.decode("")).append(fallbackKind)
            .append(Extras.StringDecoder.decode("")).append(lowKind).append(Extras.StringDecoder.decode(""))
            .append(policy).append(')').toString()
    }
}
