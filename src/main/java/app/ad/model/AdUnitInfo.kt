package app.ad.model

import app.strings.StringDecoder

data class AdUnitInfo(
    val recordKey: Long,
    val title: String,
    val priority: Int,
    val format: String,
    val baseKey: String,
    val region: String,
    val width: Int,
    val rank: Int,
    val retryCount: Int,
    val weight: Int,
    val extras: String?
) : tracking.EventInfo {
    @JvmField
    var remark: String? = null

    @JvmField
    var parentInfo: ImpressionRecord? = null

    val shortKey: String
        get() = buildString {
            append(StringDecoder.decode(""))
            append(title)
            append('_')
            append(buildGroupKey())
        }

    fun buildMediationKey(): String {
        val info = parentInfo
        return if (info != null) {
            baseKey + "_" + info.networkName + "_" + format
        } else {
            baseKey
        }
    }

    fun buildKeyWithPrefix(prefix: String): String {
        return prefix + "_" + buildGroupKey() + "_" + buildMediationKey()
    }

    fun buildFullKey(): String {
        return title + "_" + buildGroupKey() + "_" + buildMediationKey()
    }

    /** The unit id a load asks for, under the name the bidding callers use. */
    fun resolveGroup(): String = buildGroupKey()

    fun buildGroupKey(): String {
        val info = parentInfo
        return if (info != null) {
            info.placementKey
        } else {
            format
        }
    }

    constructor(
        title: String,
        priority: Int,
        format: String,
        baseKey: String,
        region: String,
        width: Int,
        rank: Int,
        retryCount: Int,
        weight: Int,
        extras: String?
    ) : this(0L, title, priority, format, baseKey, region, width, rank, retryCount, weight, extras)
}
