/*
 * Holds one impression's placement, network, price and creative data; createdAt defaults to the
 * current time in milliseconds when the record is built.
 */
package app.ad.model

data class ImpressionRecord(
    @JvmField val placementKey: String,
    @JvmField val networkName: String,
    @JvmField val sdkVersion: String,
    @JvmField val countryCode: String,
    @JvmField val price: Double,
    @JvmField val currency: String,
    @JvmField val adType: String,
    @JvmField val creativeId: String,
    @JvmField val createdAt: Long = System.currentTimeMillis()
)
