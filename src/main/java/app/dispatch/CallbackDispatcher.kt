/*
 * Acts as a multi-role callback object: the constructor's kind picks a role, and primary and
 * secondary hold that role's collaborators, which each method casts back to the types it needs.
 * The roles include HTTP and result callbacks that log and forward to a ResultListener, and
 * per-placement show counters keyed by network, placement and ad type. Others are bid caches in
 * concurrent maps, a keyed value pool built on a circular doubly linked list with a sentinel head,
 * reference-counted write locks, a decoder registry grouped by bucket name, data-fetch callbacks
 * for a SourceLoader, and dialog confirm, select and cancel handlers. Each method only works on an
 * instance built with the matching field types; any other instance makes it fail with
 * ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dispatch

import app.dialog.TagSelectionDialogFragment
import com.ixvelio.bloodpressure.health.view.activity.RecordActivity
import ads.AdContext
import ads.FrequencyLimiter
import app.settings.AnalyticsSync as EventTracker
import app.settings.ReferrerStore
import app.settings.ResultListener
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.collection.ArrayMap
import bidding.BidResponse
import bytes.ByteQueue
import bytes.ByteSequence
import bytes.SequenceOptions
import bytes.SequenceSelection
import cache.WriteLock
import catalog.CatalogItem
import catalog.ItemType
import chain.ChainLink
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.internal.NNN_2
import com.facebook.login.G_2
import com.facebook.login.JJJ_2
import com.facebook.login.uuu
import com.google.gson.Gson
import com.scottyab.rootbeer.RootBeerNative
import config.ConfigHolder
import decoding.BitmapEncoder
import decoding.BitmapResource
import decoding.BufferedStream
import decoding.DecodeListener
import dialogs.BaseDialog
import dialogs.CancelListener
import dialogs.ConfirmDialog
import dialogs.ConfirmListener
import dialogs.DialogListener
import dialogs.PickerDialog
import drawables.AnimatedDrawableResource
import estimate.PriceEstimator
import events.ItemEvent
import favorites.HistoryStore
import favorites.SavedEntry
import resource.DrawableResource
import fetch.SourceLoader
import flow.ResultReceiver
import host.AdPromptDialog
import host.DetailDialogState
import host.ListDialogState
import app.image.decode.SizedHeaderListener as SizingHeaderListener
import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import json.JsonEscapes
import loader.FileEncoder
import load.TargetSize as LoaderOptions
import loading.LoadData
import locator.ServiceLocator
import locks.LockPool
import model.BidEntry
import model.PlacementConfig
import network.AdNetwork
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import bitmaps.BitmapRecycler
import pool.LinkedEntry
import pool.Poolable
import pricing.NetworkMappings
import pricing.PricingSettings
import registry.DecoderEntry
import remote.RemoteConfigs
import event.SlotInfo
import app.analytics.EventCategory
import report.EventPriority
import selection.Selection
import selection.itemId
import selection.type
import selection.variantId
import settings.PlacementLookup
import settings.SettingsSource
import stats.StatsAction
import stats.StatsOrigin
import stats.StatsPage
import stats.StatsReporter
import stats.StatsSource
import support.Checks
import support.ClassTripleKey
import support.ExceptionCatchingStream
import tags.LogTag
import util.StringPreference
import util.Toasts
import viewmodel.DetailViewModel
import app.viewmodel.MedicationViewModel as ItemListViewModel
import host.pendingAd

/**
 * Multi-purpose callback holder; [kind] selects the role of the instance and
 * how [primary] and [secondary] are interpreted.
 */
class CallbackDispatcher(@JvmField var primary: Any?, @JvmField var secondary: Any?, @JvmField val kind: Int) :
    Callback, DialogListener, ConfirmListener, CancelListener, NNN_2, com.bumptech.glide.load.data.DataFetcher.DataCallback<Any?>,
    FileEncoder<Any?>, DecodeListener, InstallReferrerStateListener, ResultListener {

    /**
     * Ad-context role: kind 24, with the context in secondary and nothing in primary.
     */
    constructor(context: AdContext) : this(null, context, 24)

    /**
     * Builds the containers each kind needs before any method uses them; kind 14 keeps both fields
     * null.
     */
    constructor(kind: Int) : this(null, null, kind) {
        when (kind) {
            9 -> {
                // Kind 9 pairs an AtomicReference with an ArrayMap; putMultiKeyEntries locks on
                // and writes to that ArrayMap.
                primary = AtomicReference<Any?>()
                secondary = ArrayMap<Any?, Any?>()
            }

            10 -> {
                // Kind 10 keeps bucket names in registration order in primary and the per-bucket
                // lists in secondary; getOrCreateList fills both and findAssignableValues reads
                // them in that order.
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
            }

            14 -> {
            }

            16 -> {
                // Kind 16 uses this keyless entry as the list's sentinel; getFromPool, addToPool,
                // evictOldest and toString all stop or splice relative to it.
                primary = LinkedEntry(null)
                secondary = HashMap<Any?, Any?>()
            }

            22 -> {
                // Kind 22 stores two chain links, the second built from the first.
                val link = ChainLink(22)
                primary = link
                secondary = ChainLink(link, 21)
            }

            23 -> {
                // Kind 23 maps safe keys to write locks in primary; releaseLock hands finished
                // locks back to the LockPool in secondary.
                primary = HashMap<Any?, Any?>()
                secondary = LockPool(1)
            }

            else -> {
                // Any other kind gets two concurrent maps: addBid and filterValid use primary, and
                // pruneExpired uses secondary.
                primary = ConcurrentHashMap<Any?, Any?>()
                secondary = ConcurrentHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 12 starts with an empty map in primary and keeps the locator in secondary.
     */
    constructor(locator: ServiceLocator) : this(HashMap<Any?, Any?>(), locator, 12)

    /**
     * The argument order is swapped on purpose: loadData goes to primary and the loader to
     * secondary, which is the layout onDataReady and onLoadFailed cast to.
     */
    constructor(loader: SourceLoader, loadData: LoadData) : this(loadData, loader, 17)

    companion object {
        /** Writes each name as a quoted, escaped JSON string and collects the encoded bytes. */
        @JvmStatic
        fun toJsonArray(vararg names: String): CallbackDispatcher {
            try {
                val sequences = arrayOfNulls<ByteSequence>(names.size)
                val buffer = ByteQueue()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = JsonEscapes.REPLACEMENTS
                    // 34 is the ASCII double quote that opens and closes each JSON string.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (index in 0 until length) {
                        val c = name[index]
                        val replacement: String = if (c < '\u0080') {
                            // An ASCII character with no replacement entry stays in the pending
                            // run and is copied later by writeRange.
                            replacements[c.code] ?: continue
                        } else if (c == '\u2028') {
                            "\\u2028"
                        } else {
                            // Non-ASCII characters other than U+2028 and U+2029 are kept as they
                            // are.
                            if (c != '\u2029') {
                                continue
                            }
                            "\\u2029"
                        }
                        // Flushes the unescaped characters before the replacement so the output
                        // keeps the source order.
                        if (last < index) {
                            buffer.writeRange(last, index, name)
                        }
                        buffer.writeText(replacement)
                        last = index + 1
                    }
                    // Copies whatever follows the last escaped character; a name with no escapes
                    // is copied here in a single call.
                    if (last < length) {
                        buffer.writeRange(last, length, name)
                    }
                    buffer.writeByte(34)
                    // drop the leading quote
                    buffer.readByte()
                    // Takes every byte left in the buffer, that is the escaped name and its
                    // closing quote, as this name's sequence.
                    sequences[i] = buffer.readSequence(buffer.size)
                }
                val copy = names.clone()
                SequenceSelection.INDEX
                // The result holds a copy of the names as primary and the options built from the
                // encoded sequences as secondary, under kind 11.
                return CallbackDispatcher(copy, SequenceOptions.of(*sequences), 11)
            } catch (e: IOException) {
                // Any IOException from the buffer becomes an unchecked AssertionError, so callers
                // need not declare it.
                throw AssertionError(e)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(source: ImageDecoder.Source, width: Int, height: Int, options: LoaderOptions): AnimatedDrawableResource {
            // The header listener receives the requested width, height and options before
            // decoding.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, SizingHeaderListener(width, height, options))
            // A source that decodes to any other drawable, such as a static image's
            // BitmapDrawable, is rejected rather than returned.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return AnimatedDrawableResource(drawable, 0)
        }
    }

    private fun emptyHook() {}

    /**
     * Logs the result through the static tracker, then forwards it unchanged to the listener in
     * secondary.
     */
    override fun onResult(result: SlotInfo) {
        val tag = LogTag.create("")
        // This cast only checks that primary holds the tracker; the logging call itself is static.
        primary as EventTracker
        EventTracker.logResult(tag, result)
        (secondary as ResultListener).onResult(result)
    }

    override fun encodeStrategy(options: LoaderOptions): Int = 2

    /**
     * Counts a use of a placement only while it is under its limit. With maxCount 3, a stored
     * count of 2 becomes 3 and the call returns true; the next call sees 3 ≥ 3 and returns false
     * without changing the count. A key seen for the first time is set to 1 and allowed, whatever
     * maxCount is.
     */
    fun tryIncrementCount(): Boolean {
        val limiter = primary as FrequencyLimiter
        val config = secondary as PlacementConfig
        var allowed: Boolean
        // Locking on the limiter makes the read, the comparison and the write one step for every
        // dispatcher sharing that limiter.
        synchronized(limiter) {
            val key = "${config.network}_${config.placementId}_${config.adType}"
            val count = (limiter.counts as ConcurrentHashMap<String, Int>)[key]
            allowed = true
            if (count != null) {
                if (count >= config.maxCount) {
                    Objects.toString((limiter.counts as ConcurrentHashMap<String, Int>)[key])
                    return false
                }
                (limiter.counts as ConcurrentHashMap<String, Int>)[key] = count + 1
            } else {
                (limiter.counts as ConcurrentHashMap<String, Int>)[key] = 1
            }
            Objects.toString((limiter.counts as ConcurrentHashMap<String, Int>)[key])
        }
        return allowed
    }

    /**
     * Once the image bounds are known, the mark limit grows to the full buffer size, under the
     * stream's own lock.
     */
    override fun onBoundsObtained() {
        val stream = primary as BufferedStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    /**
     * Drops one holder of the write lock for safeKey. With holders at 2 the count becomes 1 and
     * the lock stays mapped; with holders at 1 the count reaches 0, the lock is unmapped and
     * returned to the pool. The underlying lock is unlocked in both cases.
     */
    fun releaseLock(safeKey: String) {
        val writeLock = synchronized(this) {
            val found = (primary as HashMap<String, WriteLock>)[safeKey]
            // An unknown key fails here before any count is changed.
            Checks.notNull(found, "Argument must not be null")
            val lock = found as WriteLock
            val holders = lock.holders
            if (holders < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + lock.holders
                )
            }
            lock.holders = holders - 1
            if (lock.holders == 0) {
                val removed = (primary as HashMap<String, WriteLock>).remove(safeKey) as WriteLock
                // Identity check that the map entry removed is the very lock whose count reached
                // zero.
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                (secondary as LockPool).release(removed)
            }
            lock
        }
        // Unlocks only after leaving this object's monitor, so other threads can acquire or
        // release locks on the map meanwhile.
        writeLock.lock.unlock()
    }

    fun putMultiKeyEntries(first: Class<*>, second: Class<*>, third: Class<*>, entries: List<*>) {
        // Keys the list by the ordered triple of classes; a second call with the same triple
        // replaces the earlier list.
        synchronized(secondary as ArrayMap<ClassTripleKey, List<*>>) {
            (secondary as ArrayMap<ClassTripleKey, List<*>>)[ClassTripleKey(first, second, third)] = entries
        }
    }

    /**
     * Same as onResult, but forwards the raw body together with the result.
     */
    override fun onKeyedResult(body: String, result: SlotInfo) {
        val tag = LogTag.create("")
        primary as EventTracker
        EventTracker.logResult(tag, result)
        (secondary as ResultListener).onKeyedResult(body, result)
    }

    override fun onLoadFailed(exception: Exception) {
        val loader = secondary as SourceLoader
        val loadData = primary as LoadData
        val current = loader.loadData
        // Identity check against the loader's current load, so callbacks from a fetch the loader
        // has moved past are ignored.
        if (current != null && current === loadData) {
            val fetcher = loadData.fetcher
            loader.callback.onLoadFailed(loader.originalKey, exception, fetcher, fetcher.dataSource)
        }
    }

    override fun onDataReady(data: Any?) {
        val loader = secondary as SourceLoader
        val loadData = primary as LoadData
        val current = loader.loadData
        if (current != null && current === loadData) {
            val strategy = loader.helper.cacheStrategy
            // Cacheable non-null data is parked on the loader, and the loader's callback is asked
            // to reschedule so it is written to cache later. Null data, or data from a source the
            // strategy won't cache, goes straight to onFetcherReady.
            if (data != null && strategy.isDataCacheable(loadData.fetcher.dataSource)) {
                loader.dataToCache = data
                loader.callback.reschedule(2)
            } else {
                val fetcher = loadData.fetcher
                loader.callback.onFetcherReady(loadData.sourceKey, data, fetcher, fetcher.dataSource, loader.originalKey)
            }
        }
    }

    /** Moves the entry for [key] to the head of the list and takes its last value. */
    fun getFromPool(key: Poolable): Any? {
        val map = secondary as HashMap<Poolable, LinkedEntry>
        // A missing key gets a new entry in the map, but it is not placed in the list until the
        // splice below.
        var entry = map[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            map[key] = entry
        } else {
            // When an equal key is already stored, the passed key is not kept and offer() is
            // called on it.
            key.offer()
        }
        // Unlinks the entry and splices it in right after the head, so recently requested groups
        // sit near head.next and evictOldest, which walks from head.prev, reaches them last.
        val previous = entry.prev
        previous.next = entry.next
        entry.next.prev = previous
        val head = primary as LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        // Values come out last-in first-out within a group; an empty group returns null but stays
        // in the list.
        val size = values?.size ?: 0
        return if (size > 0) entry.values.removeAt(size - 1) else null
    }

    /**
     * Estimates a price only when the ad config's current entry has mode 1 and the bid's network
     * maps to 1 in the estimator switch. Otherwise estimatedPrice is left alone. Every bid is then
     * marked cached and appended to the list under key.
     */
    fun addBid(key: String, bid: BidResponse) {
        ServiceLocator.ads().store.settings as PricingSettings
        val holder: ConfigHolder? = (RemoteConfigs.instance.value as RemoteConfigs).adConfig
        if (holder != null) {
            val settings = (holder.value as SettingsSource).settings()
            if (settings != null) {
                val entry = settings.current()
                if (entry != null && entry.mode == 1) {
                    val networkKey = bid.info.network
                    var network: AdNetwork? = null
                    // Linear search by key; a network that is not found gives mapping -1, so no
                    // estimator is built.
                    for (candidate in AdNetwork.ALL) {
                        if (candidate.key == networkKey) {
                            network = candidate
                            break
                        }
                    }
                    val mapping = if (network == null) -1 else NetworkMappings.estimatorSwitch[network.ordinal]
                    val estimator = if (mapping == 1) PriceEstimator() else null
                    if (estimator != null) {
                        val payload = bid.payload()
                        val info = bid.info
                        // Stays -1.0, and is stored as the estimate, when the bid has no payload
                        // or the "cb" preference is empty.
                        var price = -1.0
                        if (payload != null) {
                            val preference = StringPreference("cb", "", 1)
                            if ((preference.read("", "cb") as String).length != 0) {
                                val user = ServiceLocator.core().user
                                // A missing user, user id or session id becomes an empty string
                                // before the native call.
                                var userId: String? = if (user != null) user.userId else null
                                if (userId == null) {
                                    userId = ""
                                }
                                val sameUser = ServiceLocator.core().user
                                var sessionId: String? = null
                                if (sameUser != null) {
                                    sessionId = sameUser.sessionId
                                }
                                if (sessionId == null) {
                                    sessionId = ""
                                }
                                val secret = preference.read("", "cb") as String
                                val tracker = ServiceLocator.core().tracker
                                val category = EventCategory.AD
                                val priority = EventPriority.NORMAL
                                val params = LinkedHashMap<String, String>()
                                params["model"] = info.model
                                EventTracker.track(tracker, "EVENT_AD_ESTIMATE_START", category, priority, params, null, false, 48)
                                val start = System.currentTimeMillis()
                                val config = ServiceLocator.core().adConfig
                                var result = -1L
                                // Without an ad config the native call is skipped and result stays
                                // -1, which is reported as a failure.
                                if (config != null) {
                                    val rootBeer = RootBeerNative()
                                    try {
                                        rootBeer.setLogDebugMessages(true)
                                        // UnsatisfiedLinkError, raised when the native library
                                        // can't be linked, is swallowed and leaves result at -1.
                                        result = rootBeer.checkDevice(userId, sessionId, secret, payload)
                                    } catch (e: UnsatisfiedLinkError) {
                                    }
                                }
                                // Elapsed time in milliseconds; abs keeps it non-negative if the
                                // wall clock moves backwards during the call.
                                val elapsed = Math.abs(System.currentTimeMillis() - start)
                                val model = info.model
                                // A non-negative result counts as success; both outcomes send the
                                // model and the elapsed time.
                                if (result >= 0L) {
                                    val successTracker = ServiceLocator.core().tracker
                                    val successParams = LinkedHashMap<String, String>()
                                    successParams["model"] = model
                                    val successMetrics = LinkedHashMap<String, String>()
                                    successMetrics["time"] = elapsed.toString()
                                    EventTracker.track(successTracker, "EVENT_AD_ESTIMATE_SUCCESS", category, priority, successParams, successMetrics, false, 32)
                                } else {
                                    val failTracker = ServiceLocator.core().tracker
                                    val failParams = LinkedHashMap<String, String>()
                                    failParams["model"] = model
                                    val failMetrics = LinkedHashMap<String, String>()
                                    failMetrics["time"] = elapsed.toString()
                                    EventTracker.track(failTracker, "EVENT_AD_ESTIMATE_FAIL", category, priority, failParams, failMetrics, false, 32)
                                }
                                // The native result is read as thousandths: 1500 becomes a price
                                // of 1.5.
                                price = result.toDouble() / 1000
                            }
                        }
                        Objects.toString(info)
                        bid.estimatedPrice = price
                    }
                }
            }
        }
        bid.cached = true
        val bids = primary as ConcurrentHashMap<String, MutableList<BidResponse>>
        val list = bids[key]
        if (list != null) {
            list.add(bid)
        } else {
            bids[key] = mutableListOf(bid)
        }
    }

    /**
     * Registers the bucket name once, keeping first-registration order, and returns the live list
     * for that bucket, creating it on first use; both steps run under this object's monitor.
     */
    @Synchronized
    fun getOrCreateList(key: String): MutableList<Any?> {
        if (!(primary as ArrayList<String>).contains(key)) {
            (primary as ArrayList<String>).add(key)
        }
        var list = (secondary as HashMap<String, MutableList<Any?>>)[key]
        if (list == null) {
            list = ArrayList()
            (secondary as HashMap<String, MutableList<Any?>>)[key] = list
        }
        return list
    }

    override fun ccc(bundle: Bundle?, error: com.facebook.ss?) {
        val handler: JJJ_2 = primary as G_2
        val request = secondary as uuu
        // Passes the stored request and both arguments on to the stored handler.
        handler.UU(request, bundle, error)
    }

    /**
     * Unwraps the bitmap from the drawable and wraps it with the recycler in primary, so the
     * bitmap encoder in secondary can write it. A drawable that is not a BitmapDrawable fails the
     * cast.
     */
    override fun encode(data: Any?, file: File, options: LoaderOptions): Boolean {
        val resource = data as DrawableResource
        val bitmapResource = BitmapResource((resource.get() as BitmapDrawable).bitmap, primary as BitmapRecycler)
        return (secondary as BitmapEncoder).encode(bitmapResource, file, options)
    }

    /**
     * Undoes one tryIncrementCount for the same key under the same lock. A missing key or a count
     * of 0 or less is left as it is, so the count never drops below 0 here and the key is never
     * removed.
     */
    fun releaseSlot() {
        val limiter = primary as FrequencyLimiter
        val config = secondary as PlacementConfig
        synchronized(limiter) {
            val key = "${config.network}_${config.placementId}_${config.adType}"
            var count = (limiter.counts as ConcurrentHashMap<String, Int>)[key]
            if (count != null) {
                if (count <= 0) {
                    count = null
                }
                if (count != null) {
                    (limiter.counts as ConcurrentHashMap<String, Int>)[key] = count - 1
                }
            }
            Objects.toString((limiter.counts as ConcurrentHashMap<String, Int>)[key])
        }
    }

    /** Appends [value] to the entry for [key], inserting a new entry at the tail if needed. */
    fun addToPool(key: Poolable, value: Any?) {
        val map = secondary as HashMap<Poolable, LinkedEntry>
        var entry = map[key]
        // A new entry is spliced in just before the head, at the oldest end, so evictOldest
        // reaches it first until getFromPool moves it forward.
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            val head = primary as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            map[key] = entry
        } else {
            // The same handling of duplicate keys as in getFromPool.
            key.offer()
        }
        // The value list is created on the first add, so entries made by getFromPool can still
        // have a null list.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }

    override fun onCancel() {
        when (kind) {
            // Only kind 5 reacts to cancel: it reports the prompt closed, then releases it.
            5 -> {
                val dialog = secondary as AdPromptDialog
                AdPromptDialog.notifyClosed(dialog)
                AdPromptDialog.release(dialog)
            }

            else -> Unit
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A transport failure becomes a result with -99 codes; a null exception message turns into
        // the text "null".
        val result = SlotInfo(-99, e.message.toString(), -99, "")
        (primary as ResultListener).onResult(result)
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val store = secondary as ReferrerStore
        val client = primary as InstallReferrerClient
        // 0 is the install-referrer client's OK response code; other codes leave the store
        // untouched.
        if (responseCode == 0) {
            try {
                val details: ReferrerDetails = client.installReferrer
                val referrer = details.installReferrer
                // The referrer is stored only if it is non-empty and no referrer is stored yet, so
                // later setups never overwrite the first one.
                if (referrer != null && referrer.length > 0 && store.referrer().length == 0) {
                    val latestReferrer = details.installReferrer
                    val preference = store.referrerPreference
                    preference.put(latestReferrer, preference.key)
                    store.update("", "")
                }
                client.endConnection()
            } catch (e: Exception) {
                e.printStackTrace()
                // The connection is ended on both the success path and the exception path.
                client.endConnection()
            }
        }
    }

    /**
     * A non-2xx response, an unparsable body and an empty body each reach onResult with -99 as the
     * code. A parsed body goes to onKeyedResult when its JSON "code" is 200, and to onResult
     * otherwise.
     */
    override fun onResponse(call: Call, response: Response) {
        val successful = response.isSuccessful
        val callback = primary as ResultListener
        if (!successful) {
            callback.onResult(SlotInfo(response.code, response.message, -99, "response is fail"))
            return
        }
        val body = response.body
        // The body can be read only once, so the text is kept and reused for parsing and for the
        // keyed callback.
        val text: String? = body?.string()
        if (text != null && text.length != 0) {
            try {
                val json = JSONObject(text)
                // optInt gives 0 when "code" is missing, which sends the parsed result to
                // onResult.
                val code = json.optInt("code")
                val msg = json.optString("msg")
                val data = json.optString("data")
                // The "data" field, or an empty string when absent, is turned into the result
                // payload by the decoder in secondary.
                val decoded = (secondary as ResponseDecoder).decode(data)
                val result = SlotInfo(response.code, response.message, code, msg, decoded, text)
                if (code == 200) {
                    callback.onKeyedResult(text, result)
                } else {
                    callback.onResult(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onResult(SlotInfo(response.code, response.message, -99, e.message ?: "unknown"))
            }
            return
        }
        callback.onResult(SlotInfo(response.code, response.message, -99, "response data is empty"))
    }

    @Synchronized
    fun findAssignableValues(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (bucket in primary as ArrayList<String>) {
            // A registered bucket that has no list yet is skipped.
            val entries = (secondary as HashMap<String, List<DecoderEntry>>)[bucket] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) &&
                    !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /** Drops bid entries older than the placement's expiry. */
    fun pruneExpired(key: String): MutableList<Any?> {
        // Reads from secondary, and the filtered list replaces the stored one; a missing key ends
        // up stored as an empty list.
        val map = secondary as ConcurrentHashMap<String, MutableList<Any?>>
        val stored = map[key]
        val source: List<Any?> = stored ?: ArrayList()
        val kept = ArrayList<Any?>()
        for (item in source) {
            val entry = item as BidEntry
            // The bidding config is read again for each entry; when it is absent or the placement
            // is unknown, the entry is kept.
            val holder: ConfigHolder? = (RemoteConfigs.instance.value as RemoteConfigs).biddingConfig
            if (holder != null) {
                val unitId = entry.unitId
                val placement = (holder.value as PlacementLookup).find("c_bidding", unitId)
                // An entry is dropped once its age reaches the placement's expiry. With
                // expireMinutes 30 the limit is 1,800,000 ms, so an entry stored exactly that long
                // ago is removed.
                if (placement != null &&
                    Math.abs(System.currentTimeMillis() - entry.timestamp) >= placement.expireMinutes * 60000L
                ) {
                    continue
                }
            }
            kept.add(item)
        }
        val result = kept.toMutableList()
        map[key] = result
        return result
    }

    /**
     * For kind 16, lists each group from most to least recently used with its value count, for
     * example "GroupedLinkedMap( {a:2}, {b:0} )"; the trailing ", " after the last group is
     * removed.
     */
    override fun toString(): String {
        when (kind) {
            16 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as LinkedEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }

            else -> return super.toString()
        }
    }

    override fun onSelected(selection: Selection) {
        when (kind) {
            // Kind 5 reports the confirm, applies the selection, shows a toast, dismisses the
            // dialog in primary, then releases the prompt and reports it closed.
            5 -> {
                ServiceLocator.ui().selector
                val tag = LogTag.create("")
                StatsReporter.report(tag, null, StatsPage.DIALOG, StatsAction.CONFIRM)
                ServiceLocator.ui().selector.select(selection)
                Toasts.show(2131886165)
                (primary as BaseDialog).dismissAllowingStateLoss()
                val dialog = secondary as AdPromptDialog
                AdPromptDialog.release(dialog)
                AdPromptDialog.notifyClosed(dialog)
            }

            7 -> {
                // Kind 7 adds the selection unless an item with the same item and variant ids is
                // already listed, in which case it shows a toast; the picker is dismissed either
                // way.
                val viewModel = (primary as ListDialogState).viewModel as ItemListViewModel?
                if (viewModel != null) {
                    val items = viewModel.items.value as List<*>?
                    if (items != null && ItemListViewModel.containsItem(items, selection.itemId, selection.variantId)) {
                        Toasts.show(2131886164)
                    } else {
                        viewModel.add(selection)
                    }
                }
                (secondary as PickerDialog).dismissAllowingStateLoss()
            }

            else -> {
                ServiceLocator.ui().selector
                val type = selection.type
                val basicType = ItemType.BASIC.id
                val origin = primary as StatsOrigin
                // Selection types other than the four known ones are still applied below, but no
                // selection stats are reported for them.
                if (type == basicType) {
                    val tag = LogTag.create("")
                    StatsReporter.reportSelection(tag, StatsPage.DIALOG, StatsAction.CONFIRM, origin, StatsSource.BASIC_ITEM)
                } else if (type == ItemType.STANDARD.id) {
                    val tag = LogTag.create("")
                    StatsReporter.reportSelection(tag, StatsPage.DIALOG, StatsAction.CONFIRM, origin, StatsSource.STANDARD_ITEM)
                } else if (type == ItemType.PREMIUM.id) {
                    val tag = LogTag.create("")
                    StatsReporter.reportSelection(tag, StatsPage.DIALOG, StatsAction.CONFIRM, origin, StatsSource.PREMIUM_ITEM)
                } else if (type == ItemType.DELUXE.id) {
                    val tag = LogTag.create("")
                    StatsReporter.reportSelection(tag, StatsPage.DIALOG, StatsAction.CONFIRM, origin, StatsSource.DELUXE_ITEM)
                }
                ServiceLocator.ui().selector.select(selection)
                Toasts.show(2131886165)
                (secondary as BaseDialog).dismissAllowingStateLoss()
            }
        }
    }

    override fun onConfirm() {
        when (kind) {
            21 -> {
                // The record screen's tag dialog: the checked tags become the reading's label, their names show.
                val owner = (primary as RecordActivity).viewModel ?: return
                // Selected ids are joined with commas, for example [3, 7] gives "3,7"; a null
                // selection leaves the label null.
                owner.measurement.label = (secondary as TagSelectionDialogFragment).selectedIds?.joinToString(",")
                owner.refresh()
            }

            // Kind 6 marks the current item saved, records it in history, and appends it to the
            // saved entries. The whole entry list is written back to the preference as JSON, and
            // an item event is posted.
            6 -> {
                val state = primary as DetailDialogState
                val viewModel = state.viewModel as DetailViewModel?
                if (viewModel != null) {
                    val current = viewModel.currentItem.value as CatalogItem?
                    if (current != null) {
                        val favorites = ServiceLocator.favorites()
                        val items = favorites.items
                        val list = items.value as ArrayList<CatalogItem>?
                        if (list != null) {
                            list[list.indexOf(current)].saved = true
                            // Reassigning the same list pushes the change to the observers of the
                            // favorites data.
                            items.value = list
                        }
                        ServiceLocator.history()
                        HistoryStore.record(current.selection)
                        val currentSelection = current.selection
                        favorites.savedEntries.add(SavedEntry(current.title, currentSelection.itemId, currentSelection.variantId))
                        val entries = favorites.savedEntries
                        val json = Gson().toJson(entries)
                        favorites.entriesPreference.save(json)
                        EventBus.getDefault().post(ItemEvent(1, current))
                    }
                }
                val pendingAd = state.pendingAd
                // An ad that is pending, not yet shown and has an activity to show in replaces the
                // normal result: the method returns after showing it, so nothing is delivered to
                // the view model.
                if (pendingAd != null) {
                    val ad = if (pendingAd.shown) null else pendingAd
                    if (ad != null) {
                        val activity = (secondary as ConfirmDialog).activity
                        if (activity != null) {
                            ad.show(activity)
                            return
                        }
                    }
                }
                val receiver: ResultReceiver? = state.viewModel as DetailViewModel?
                receiver?.deliver(null)
            }

            else -> {
                // The default kind follows the same ad-first rule for a list dialog, and calls
                // confirm() on the view model only when no ad is shown.
                val state = primary as ListDialogState
                val pendingAd = state.pendingAd
                if (pendingAd != null) {
                    val ad = if (pendingAd.shown) null else pendingAd
                    if (ad != null) {
                        val activity = (secondary as ConfirmDialog).activity
                        if (activity != null) {
                            ad.show(activity)
                            return
                        }
                    }
                }
                val viewModel = state.viewModel as ItemListViewModel?
                viewModel?.confirm()
            }
        }
    }

    /** Takes a value from the least recently used entry, dropping entries that are empty. */
    fun evictOldest(): Any? {
        val head = primary as LinkedEntry
        // Walks from the tail, the least recently used group, toward the head.
        var last = head.prev
        while (true) {
            if (last == head) {
                return null
            }
            val values = last.values
            val size = values?.size ?: 0
            var value: Any? = null
            if (size > 0) {
                value = last.values.removeAt(size - 1)
            }
            // A group whose popped value is null is treated like an empty group and dropped, so a
            // stored null value is never returned.
            if (value != null) {
                return value
            }
            // Unlinks the drained group and removes it from the map; its key is then passed to
            // offer().
            val previous = last.prev
            previous.next = last.next
            last.next.prev = previous
            val map = secondary as HashMap<Poolable, LinkedEntry>
            val key = last.key
            map.remove(key)
            key.offer()
            // last.prev is not cleared by the unlink, so the walk still moves on to the next older
            // group.
            last = last.prev
        }
    }

    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapRecycler) {
        // When the wrapped stream caught an exception during decoding, any decoded bitmap goes
        // back to the pool before the exception is rethrown.
        val error = (secondary as ExceptionCatchingStream).exception
        if (error != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw error
        }
    }

    fun filterValid(key: String): MutableList<Any?> {
        // Uses the same primary map that addBid fills; only bids that report valid are kept, the
        // filtered list replaces the stored one, and a missing key ends up stored as an empty
        // list.
        val map = primary as ConcurrentHashMap<String, MutableList<Any?>>
        val stored = map[key]
        val source: List<Any?> = stored ?: ArrayList()
        val kept = ArrayList<Any?>()
        for (item in source) {
            if ((item as BidResponse).isValid()) {
                kept.add(item)
            }
        }
        val result = kept.toMutableList()
        map[key] = result
        return result
    }
}
