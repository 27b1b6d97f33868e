package app.ad.model

data class ImpressionRecord(
    val placementKey: String,
    val networkName: String,
    val sdkVersion: String,
    val countryCode: String,
    val price: Double,
    val currency: String,
    val adType: String,
    val creativeId: String,
    val createdAt: Long = System.currentTimeMillis()
)
