package app.ad.model

import app.strings.StringDecoder

internal data class CampaignRecord(
    val timestamp: Long,
    val adUnitId: String,
    val placementId: String,
    val sessionId: String,
    val network: String,
    val creativeType: String,
    val appVersion: String,
    val country: String,
    val osVersion: String,
    val deviceModel: String,
    val userAgent: String,
    val region: String
) {

    override fun toString(): String {
        val builder = StringBuilder(StringDecoder.decode(""))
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
