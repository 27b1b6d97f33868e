/*
 * Requests one bid for a placement on the IO dispatcher and turns the server's reply into an
 * ImpressionRecord. fetchFirstBid first logs a request event locally and to analytics. It then
 * gathers an Audience Network bidder token and an advertising id and sends them through
 * PlacementBuyerRequest. On a good reply it parses bidResultList, keeping only entries whose
 * platformName matches a known AdPlatform. A failed reply logs a fail event and yields null;
 * otherwise a success event reports how many records were kept, and only the first is returned.
 */
package app.bidding

import android.util.Log
import app.ad.model.BidEventIds
import app.ad.model.EventRecord
import app.ad.model.ImpressionRecord
import app.binding2.PrefItem
import app.bootstrap.IapSetup
import app.bridge.AdPlatform
import app.dispatch.PlacementBuyerRequest
import app.settings.AnalyticsSync
import app.session.SessionHolder
import com.facebook.ads.BidderTokenProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import event.AnalyticsDefaults
import event.EventSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.util.concurrent.Executors

class BiddingManager(val httpClient: OkHttpClient) {

    /**
     * Holds the advertising id under spGoogleAdId; this class only reads it, so while it is empty
     * each call asks AdvertisingIdClient again.
     */
    private val prefs = PrefItem("spGoogleAdId", "", 1)
    val executor = Executors.newSingleThreadExecutor()

    /**
     * Yields null on a non-200 or empty reply, on a missing bidResultList, and when no entry maps
     * to a known platform, since firstOrNull of an empty list is null.
     */
    suspend fun fetchFirstBid(placementId: String, model: String): ImpressionRecord? =
        withContext(Dispatchers.IO) {
            // The DAO is nullable, so with no DAO in the session the local record is skipped but
            // analytics still fires.
            SessionHolder.instance.value.biddingDataDao?.insertRecord(
                EventRecord(
                    BidEventIds.REQUEST.id,
                    1, placementId,
                    "c_bidding", model,
                    System.currentTimeMillis()
                )
            )

            val sink = IapSetup.getAppComponent().eventSink
            AnalyticsSync.sendEvent(
                sink,
                "EVENT_C_BIDDING_REQUEST",
                EventSource.bidding, AnalyticsDefaults.DEFAULT,
                LinkedHashMap<Any, Any>(mapOf(
                    "placementId" to placementId,
                    "model" to model,
                    "adNum" to 1.toString()
                ))
            )

            val bidderToken = BidderTokenProvider.getBidderToken(IapSetup.getAppComponent().application)
            val tokenExtra = JSONObject().apply { put("audienceNetwork", bidderToken) }

            val gadId = withContext(Dispatchers.IO) {
                val cached = prefs.load() as String
                // A non-empty cached id wins; otherwise the id comes from Play services, and a
                // null id or any exception falls back to an empty string so the request is still
                // sent.
                if (cached.isNotEmpty()) cached
                else try {
                    AdvertisingIdClient.getAdvertisingIdInfo(IapSetup.getAppComponent().application).id ?: ""
                } catch (e: Exception) {
                    ""
                }
            }

            val response = PlacementBuyerRequest(
                placementId,
                tokenExtra,
                gadId,
                1,
                httpClient
            ).send()

            response.toString()
            // A non-200 index and an empty detail both count as failure; errorMessage joins index
            // and message, e.g. code=500,msg=timeout.
            if (response.index != 200 || response.detail.isNullOrEmpty()) {
                SessionHolder.instance.value.biddingDataDao?.insertRecord(
                    EventRecord(
                        BidEventIds.FAIL.id,
                        1, placementId,
                        "c_bidding", model,
                        System.currentTimeMillis()
                    )
                )

                AnalyticsSync.sendEvent(
                    IapSetup.getAppComponent().eventSink,
                    "EVENT_C_BIDDING_FAIL",
                    EventSource.bidding, AnalyticsDefaults.DEFAULT,
                    LinkedHashMap<Any, Any>(mapOf(
                        "placementId" to placementId,
                        "model" to model,
                        "adNum" to 1.toString(),
                        "errorMessage" to "code=${response.index},msg=${response.message}"
                    ))
                )
                return@withContext null
            }

            // A malformed body makes JSONObject throw out of this function instead of returning
            // null, and a missing bidResultList returns null without any fail event.
            val body = JSONObject(response.detail)
            val bidList = body.optJSONArray("bidResultList") ?: return@withContext null

            val records = mutableListOf<ImpressionRecord>()
            for (i in 0 until bidList.length()) {
                // Non-object entries are skipped, and optString gives an empty string for absent
                // keys.
                val item = bidList.optJSONObject(i) ?: continue
                val adFormat = item.optString("adFormat")
                val bidPayload = item.optString("bidPayload")
                val platformName = item.optString("platformName")
                val platformPlacementId = item.optString("platformPlacementId")
                val requestId = item.optString("winBidImpId")
                // A config flag replaces the real price with a random one
                val price = if (IapSetup.getAppComponent().appConfig?.enabled == true) {
                    kotlin.random.Random.nextDouble(0.0, 50.0)
                } else {
                    // optDouble yields NaN when price is missing or not numeric.
                    item.optDouble("price")
                }
                // Names must match exactly; an unmatched entry is logged and dropped, so a list of
                // three with one unknown name gives two records.
                val typeId = AdPlatform.all.firstOrNull { it.name == platformName }?.id
                if (typeId == null) {
                    Log.i("CBidding", "startCustomBidding: ad platform is not support")
                    continue
                }
                // bidPayload goes into sdkVersion, winBidImpId into creativeId, the requested
                // placementId into countryCode and model into currency, so readers must look for
                // them there.
                records.add(
                    ImpressionRecord(
                        placementKey = platformPlacementId,
                        networkName = platformName,
                        sdkVersion = bidPayload,
                        creativeId = requestId,
                        price = price,
                        countryCode = placementId,
                        adType = adFormat,
                        currency = model
                    )
                )
            }

            // adNum counts kept records, not raw entries, and this event is sent even when the
            // count is zero.
            AnalyticsSync.sendEvent(
                IapSetup.getAppComponent().eventSink,
                "EVENT_C_BIDDING_SUCCESS",
                EventSource.bidding, AnalyticsDefaults.DEFAULT,
                LinkedHashMap<Any, Any>(mapOf(
                    "placementId" to placementId,
                    "model" to model,
                    "adNum" to records.size.toString()
                ))
            )
            // Only the first kept record leaves the function, through firstOrNull on this list.
            records
        }?.firstOrNull()
}
