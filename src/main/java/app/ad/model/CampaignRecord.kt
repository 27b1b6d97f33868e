/*
 * Immutable record of one ad event's context, with twelve fields exposed as Java fields. Equality,
 * hashing and copy are generated by the data class over all twelve fields, while toString is
 * overridden.
 */
package app.ad.model

import app.strings.StringDecoder
import app.extras.Extras

data class CampaignRecord(
    @JvmField val timestamp: Long,
    @JvmField val adUnitId: String,
    @JvmField val placementId: String,
    @JvmField val sessionId: String,
    @JvmField val network: String,
    @JvmField val creativeType: String,
    @JvmField val appVersion: String,
    @JvmField val country: String,
    @JvmField val osVersion: String,
    @JvmField val deviceModel: String,
    @JvmField val userAgent: String,
    @JvmField val region: String
) {

    /**
     * Replaces the generated toString: it writes the fields in constructor order after a decoded
     * prefix and ends with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder(Extras.StringDecoder.decode(""))
        builder.append(timestamp).append("")
        builder.append(adUnitId).append("")
        builder.append(placementId).append("")
        builder.append(sessionId).append("")
        builder.append(network).append("")
        builder.append(creativeType).append("")
        builder.append(appVersion).append("")
        builder.append(country).append("")
        builder.append(osVersion).append("")
        builder.append(deviceModel).append("")
        builder.append(userAgent).append("")
        return builder.append(region).append(')').toString()
    }
}
