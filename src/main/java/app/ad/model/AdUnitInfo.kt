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

    /** The cache flag under the name the ad cache reads: rank 1 units are kept for reuse. */
    val cacheType: Int
        get() = rank

    /** The limit flag under the name the ad cache reads: weight 1 units wait for the event sink. */
    val limitType: Int
        get() = weight

    /** The key the ad cache files the unit's placements under. */
    val key: String
        get() = shortKey

    val name: String
        get() = title

    /** The mediation network that filled the unit, if known. */
    fun platformName(): String = parentInfo?.networkName ?: ""

    fun formatName(): String = format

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
