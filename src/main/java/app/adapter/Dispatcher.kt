package app.adapter

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.ad.model.AdUnitInfo
import mirevel.BannerPlacement
import mirevel.BasePlacement
import mirevel.InterstitialPlacement
import mirevel.NativePlacement
import mirevel.RewardedPlacement
import app.adhandler.PendingAdRequest
import listeners.AdPlacementListener as AdListener
import listeners.ResultCallback as BannerListener
import listeners.ActivityCallback as InterstitialListener
import app.adlisten.NativeListener
import app.ads.BannerAdLoader
import app.ads2.NativeAdSlot
import app.analytics.EventCategory
import app.analytics.EventLevel
import app.bootstrap.IapSetup
import app.chart.DataSet
import app.chart.Event
import app.chart.Highlighter
import app.chart.data.Bag
import app.chart.data.Entry
import app.chart.data.Holder
import app.chart2.DensityUtils
import app.common.SdkUtils
import app.device.DeviceState
import app.devicetype.DeviceTypes
import app.dialog.Action
import app.dialog.ActionCallback
import app.dialog.AlarmEditDialog
import app.dialog.DismissCallback
import app.dialog.ViewVisitor
import app.download.DownloadState
import app.entity.AlarmTime
import app.loader.CachedLoader
import app.loader.RecordChangeListener
import app.loader.Loader
import app.loader.LoaderCache
import app.loader.LoaderFactory
import app.loader.LruLoaderCache
import app.model2.ItemViewModel
import app.model2.TimedToken
import app.permission.ConfigHolder
import app.pool.ByteArrayPool
import app.recycler.CountRowAdapter
import app.recycler.StatusRowAdapter
import safety.AdSafety
import session.AdSession
import app.size.SizeListener
import load.TargetSize
import app.storage.ContextStore
import app.stream.StreamEndException
import app.stream.StreamSource
import app.strings.StringDecoder
import util.Toasts as ToastUtils
import app.tracking.AdTracker
import app.ui2.ItemClickListener
import app.viewmodel.RecordViewModel
import app.viewstate.DeviceTypeSwitch
import app.viewstate.ViewStateJson
import app.viewwalk.NodeVisitor
import app.webbridge.AdSessionRegistry
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.ixvelio.bloodpressure.health.R
import com.ixvelio.bloodpressure.health.view.activity.AlarmActivity
import com.ixvelio.bloodpressure.health.view.activity.InformationActivity
import com.ixvelio.bloodpressure.health.view.activity.LookRecordActivity
import com.bytedance.sdk.component.qPN.gX.Jr
import com.bytedance.sdk.component.qPN.gX.Ny
import com.bytedance.sdk.component.qPN.gX.QEh
import com.bytedance.sdk.component.qPN.gX.qPN_2
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.facebook.internal.ppp_2
import com.github.mikephil.charting.charts.PieChart
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Objects
import java.util.WeakHashMap

/**
 * Implements many unrelated callback and helper interfaces in one class. Each method casts target
 * to the type it needs, and some methods also switch on kind. The caller must pair kind and target
 * the way the constructors do. For example, onRecordChanged needs a LookRecordActivity target, and
 * read needs an InputStream target; any other target makes the cast throw ClassCastException.
 */
class Dispatcher constructor(@JvmField var target: Any?, val kind: Int) :
    Highlighter,
    AdViewParentApi,
    InstallReferrerStateListener,
    ItemClickListener,
    StreamSource,
    PAGBannerAdInteractionListener,
    PAGNativeAdInteractionListener,ViewVisitor, DismissCallback, Action, ActionCallback, RecordChangeListener, SizeListener, QEh,
    View.OnClickListener {

    /**
     * Picks the target from kind. 17 gives a LoaderCache of 7 for build, 18 gives an
     * LruLoaderCache of 500L, 22 gives a two-int location buffer for getViewState, and 25 gives
     * the WeakHashMap of cached placements for takeCachedPlacement. Every other kind gets a null
     * target.
     */
    constructor(kind: Int) : this(
        when (kind) {
            17 -> LoaderCache(7)
            18 -> LruLoaderCache(500L)
            22 -> IntArray(2)
            25 -> WeakHashMap<Any?, Any?>()
            else -> null
        }, kind
    )

    /**
     * Copies builder.registry into a new HashMap before wrapping it as read-only, so later changes
     * to the builder's registry do not show through this target. Uses kind 2.
     */
    constructor(builder: com.bumptech.glide.ccc_2) : this(Collections.unmodifiableMap(HashMap(builder.registry)), 2)

    /**
     * Builds a dialog Uri and keeps it as the target with kind 4. If action equals the eee field
     * of any K_2 value, the Uri uses the fixed host string; otherwise it uses the host from
     * CC_2.O() and the path prefix from WWW_2.LLL().
     */
    constructor(action: String, parameters: Bundle?) : this(null, 4) {
        // A null parameters bundle becomes an empty Bundle, so the Uri builder always gets a
        // bundle.
        val bundle = parameters ?: Bundle()
        val dialogTypes = com.facebook.internal.K_2.values()
        val actions = ArrayList<Any?>(dialogTypes.size)
        for (type in dialogTypes) {
            actions.add(type.eee)
        }
        val uri: Uri = if (actions.contains(action)) {
            ppp_2.eee(String.format("%s", "fb.gg"), "/dialog/$action", bundle)
        } else {
            ppp_2.eee(com.facebook.internal.CC_2.O(), com.facebook.WWW_2.LLL() + "/dialog/" + action, bundle)
        }
        target = uri
    }

    /**
     * Wraps the context in a ContextStore built with 10, under kind 23.
     */
    constructor(context: Context) : this(ContextStore(context, 10), 23)

    /**
     * Only the client is kept, as the target under kind 5; onInstallReferrerSetupFinished casts it
     * back.
     */
    constructor(client: InstallReferrerClient, callback: com.facebook.DialogFactory) : this(client, 5)

    /**
     * The dialog becomes the target under kind 12, and onDismissRequested casts it back to dismiss
     * it.
     */
    constructor(item: AlarmTime, dialog: AlarmEditDialog) : this(dialog, 12)

    /**
     * Fills a 128-byte buffer under kind 0. The name must be shorter than 32 characters, so the
     * highest character slot it writes is 62, below the value at 64.
     */
    constructor(name: String) : this(ByteArray(128), 0) {
        val bytes = target as ByteArray
        SdkUtils.checkArgument(name.length < 32)
        // Passes (name.length + 1) * 2 and 64 to SdkUtils.putInt; for the name "abc" the first
        // value is 8.
        SdkUtils.putInt((name.length + 1) * 2, 64, bytes)
        // one byte per character, every second slot
        for (i in name.indices) {
            // toByte keeps only the low 8 bits of each character code, so "abc" puts 97, 98 and 99
            // at indexes 0, 2 and 4.
            bytes[i * 2] = name[i].code.toByte()
        }
    }

    private fun clearState() {
    }

    private fun releaseResources() {
    }

    private fun stopTimers() {
    }

    /**
     * Keeps reading because a single InputStream.read may return fewer bytes than asked for. It
     * returns once length bytes are in the buffer or the stream ends.
     */
    override fun read(buffer: ByteArray, length: Int): Int {
        var total = 0
        var count = 0
        while (total < length) {
            count = (target as InputStream).read(buffer, total, length - total)
            if (count == -1) {
                break
            }
            total += count
        }
        // Throws only when nothing was read and the stream had ended. A short read returns its
        // count instead: asking for 10 bytes with 4 left returns 4, and the next call throws. A
        // length of 0 returns 0 without reading.
        if (total == 0 && count == -1) {
            throw StreamEndException()
        }
        return total
    }

    /**
     * Returns the next byte as a value from 0 to 255, and throws StreamEndException at end of
     * stream rather than returning -1.
     */
    override fun readByte(): Short {
        val nextByte = (target as InputStream).read()
        if (nextByte == -1) {
            throw StreamEndException()
        }
        return nextByte.toShort()
    }

    /**
     * Launches the target AlarmActivity's permissionLauncher with ConfigHolder.DEFAULT.
     */
    override fun requestPermission() {
        (target as AlarmActivity).permissionLauncher.launch(ConfigHolder.DEFAULT)
    }

    // The reminders screen: its title goes back, the exact-alarm view asks for that permission
    override fun onClick(view: View?) {
        // Kind 0 goes back through the activity's back dispatcher, and every other kind falls
        // through to requestPermission.
        when (kind) {
            0 -> (target as AlarmActivity).onBackPressedDispatcher.onBackPressed()
            else -> requestPermission()
        }
    }

    /**
     * Ignores a null record. It also does nothing while the activity's viewModel is still null.
     */
    override fun onRecordChanged(record: TimedToken?) {
        record ?: return
        val viewModel = (target as LookRecordActivity).viewModel as RecordViewModel?
        if (viewModel != null) {
            viewModel.selectRecord(record.timestamp, null)
        }
    }

    /**
     * Reads big-endian, with the first byte as the high byte, because Kotlin evaluates the left
     * operand first. Bytes 0x12 then 0x34 give 0x1234, which is 4660. End of stream on either byte
     * throws.
     */
    override fun readUnsignedShort(): Int {
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    /**
     * Ignores factory and wraps the target LoaderCache, from kind 17, in a CachedLoader built with
     * 1.
     */
    override fun build(factory: LoaderFactory): Loader {
        return CachedLoader(target as LoaderCache, 1)
    }

    /**
     * Under kind 21, visits the visible root views of every registered ad session. Under any other
     * kind, visits the direct children of view when it is a ViewGroup, optionally in z order. Any
     * other view is skipped.
     */
    fun processChildren(view: View?, state: JSONObject, visitor: NodeVisitor, sortByZ: Boolean, isTopLevel: Boolean) {
        when (kind) {
            21 -> {
                // visible root views of all registered sessions, ordered by elevation
                val roots = ArrayList<View>()
                // When there is no registry instance, roots stays empty and nothing is visited.
                val registry = AdSessionRegistry.INSTANCE
                if (registry != null) {
                    val sessions: Collection<AdSession> = Collections.unmodifiableCollection(registry.adSessions as Collection<AdSession>)
                    // Keys by reference identity, so a root shared by several sessions is added
                    // once. The capacity of sessions.size * 2 + 3 leaves room before any resize.
                    val seen = IdentityHashMap<View, View>(sessions.size * 2 + 3)
                    sessions@ for (session in sessions) {
                        // The session's view reference may already be cleared. Null, detached or
                        // hidden views are skipped.
                        val adView = session.viewRef.get() as View?
                        if (adView != null && adView.isAttachedToWindow && adView.isShown) {
                            // Walks from the ad view up through its View ancestors. If any of
                            // them, or the view itself, has alpha exactly 0, the labeled continue
                            // drops this whole session.
                            var current: View? = adView
                            while (current != null) {
                                if (current.alpha == 0.0f) {
                                    continue@sessions
                                }
                                val parent = current.parent
                                // A parent that is not a View ends the walk at the top of the
                                // hierarchy.
                                current = if (parent is View) parent else null
                            }
                            val rootView = adView.rootView
                            if (rootView != null && !seen.containsKey(rootView)) {
                                seen[rootView] = rootView
                                // Insertion sort by z that places a new root after any roots with
                                // equal z, so ties keep session order. With roots at z 0 and 4, a
                                // new root at z 2 moves back from index 2 to index 1; a second
                                // root at z 4 stays at the end.
                                val z = rootView.z
                                var index = roots.size
                                while (index > 0 && roots[index - 1].z > z) {
                                    index--
                                }
                                roots.add(index, rootView)
                            }
                        }
                    }
                }
                for (root in roots) {
                    // The walker handed to the visitor is target cast to Dispatcher, so a kind-21
                    // instance must get a Dispatcher target through the primary constructor. The
                    // one-argument constructor gives kind 21 a null target.
                    visitor.visit(root, target as Dispatcher, state, isTopLevel)
                }
            }
            else -> {
                if (view is ViewGroup) {
                    var i = 0
                    if (sortByZ) {
                        // Groups children by z. HashMap keys carry no order, so they are sorted
                        // separately, and children sharing a z keep their child-index order.
                        // Children at z 1, 0 and 1 are visited as index 1, then index 0, then
                        // index 2.
                        val childrenByZ = HashMap<Float, ArrayList<View>>()
                        while (i < view.childCount) {
                            val child = view.getChildAt(i)
                            var list = childrenByZ[child.z]
                            if (list == null) {
                                list = ArrayList()
                                childrenByZ[child.z] = list
                            }
                            list.add(child)
                            i++
                        }
                        val zOrders = ArrayList(childrenByZ.keys)
                        Collections.sort(zOrders)
                        for (z in zOrders) {
                            // Every key in zOrders came from childrenByZ, so the lookup finds a
                            // list.
                            for (child in childrenByZ[z]!!) {
                                // Passes this as the walker, so the visitor can recurse into the
                                // child with the same kind and sortByZ behaviour.
                                visitor.visit(child, this, state, isTopLevel)
                            }
                        }
                    } else {
                        while (i < view.childCount) {
                            visitor.visit(view.getChildAt(i), this, state, isTopLevel)
                            i++
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a touch point to a pie slice. A point farther from the centre than the radius gets no
     * highlight.
     */
    override fun getHighlightAt(cx: Float, cir: Float): Event? {
        val untyped = (target as PieChart)
        if (untyped.distanceToCenter(cx, cir) > untyped.radius) {
            return null
        }
        val jj = untyped.getAngleForPoint(cx, cir)
        // Measures the touch angle from the chart's current rotation. With a touch angle of 30 and
        // a rotation of 90, this gives -60, which the loop below turns into 300.
        var rotated = (jj / 1f) - untyped.rotationAngle
        val metrics = DensityUtils.metrics
        while (rotated < 0f) {
            rotated += 360f
        }
        val normalized = rotated % 360f
        // absoluteAngles holds each slice's end angle. The first one larger than the normalized
        // angle is the touched slice: with [90, 180, 360] and 300 this is index 2. An angle past
        // every end gives -1, and the method returns null.
        val index = untyped.absoluteAngles.indexOfFirst { it > normalized }
        if (index >= 0) {
            // Uses the data set with the most entries to check the slice index, keeping the
            // earliest set when sizes tie.
            val largest: Bag?
            val list2 = untyped.data.dataSets
            if (list2 == null || list2.isEmpty()) {
                largest = null
            } else {
                val list1 = list2 as List<Bag>
                var max = list1[0]
                for (set in list1) {
                    if ((set as DataSet).entries.size > (max as DataSet).entries.size) {
                        max = set
                    }
                }
                largest = max
            }
            if (index < (largest as DataSet).entries.size) {
                // Takes the entry at that index from holder() and builds an Event from the
                // constants 0 and 1, the index, the entry's y value and the touch coordinates.
                val entry: Entry = (untyped.data as Holder).holder().getEntry(index)
                return Event(
                    0,
                    1,
                    index,
                    entry.y,
                    cx,
                    cir
                )
            }
        }
        return null
    }

    /**
     * Copies the whole input stream into file through a 64 KiB buffer borrowed from the target
     * ByteArrayPool. Returns true on success and false on any IOException. It does not close the
     * input stream.
     */
    override fun encode(data: Any?, file: File, options: TargetSize?): Boolean {
        val data1 = data as InputStream
        val byteArrayPool = target as ByteArrayPool
        val buffer = byteArrayPool.get(ByteArray::class.java, 65536) as ByteArray
        var os: OutputStream? = null
        var len: Int
        return try {
            os = FileOutputStream(file)
            while ((data1.read(buffer).also { len = it }) != -1) {
                os.write(buffer, 0, len)
            }
            // The second close in finally runs again on success; closing a FileOutputStream that
            // is already closed has no effect.
            os.close()
            true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
            false
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
            }
            // Returns the buffer to the pool on every path, including failure.
            byteArrayPool.put(buffer)
        }
    }

    /**
     * A transport IOException clears the range flag and sets endOffset to -1. This is the same
     * reset the response callback uses when it fails, so the finish check there cannot pass.
     */
    override fun gX(call: qPN_2, e1: IOException) {
        (target as DownloadState).supportsRange = false
        (target as DownloadState).endOffset = -1L
    }

    /**
     * Under kind 21, returns an empty rectangle plus a noOutputDevice flag for the device. Under
     * any other kind, returns the view's on-screen position and size.
     */
    fun getViewState(view: View?): JSONObject {
        when (kind) {
            21 -> {
                var noOutputDevice = false
                val state = ViewStateJson.create(0, 0, 0, 0)
                val uiModeManager: UiModeManager? = DeviceState.uiModeManager
                val modeType = uiModeManager?.currentModeType
                // Uses SdkUtils.tvDeviceType only when a UiModeManager exists and reports a
                // television mode type; otherwise uses 2.
                val deviceType = if (uiModeManager != null && modeType != Configuration.UI_MODE_TYPE_NORMAL && modeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                    SdkUtils.tvDeviceType
                } else {
                    2
                }
                // Maps the device type's ordinal through DeviceTypeSwitch.mapping. Only a mapped
                // value of 1 sets noOutputDevice; any other value leaves it false.
                when (DeviceTypeSwitch.mapping[DeviceTypes.ordinalOf(deviceType)]) {
                    1 -> noOutputDevice = true
                }
                try {
                    state.put("noOutputDevice", noOutputDevice)
                } catch (e: JSONException) {
                }
                return state
            }
            else -> {
                val state: JSONObject
                // A null view gives a rectangle of zeros.
                if (view == null) {
                    state = ViewStateJson.create(0, 0, 0, 0)
                } else {
                    val width = view.width
                    val height = view.height
                    // Reuses the kind-22 IntArray(2) as the location buffer. getLocationOnScreen
                    // overwrites it on every call.
                    val location = target as IntArray
                    view.getLocationOnScreen(location)
                    state = ViewStateJson.create(location[0], location[1], width, height)
                }
                return state
            }
        }
    }

    /**
     * Kind 10 calls prepare on a BannerAdLoader target on click; every other kind calls prepare on
     * a NativeAdSlot target.
     */
    override fun onAdClicked() {
        when (kind) {
            10 -> (target as BannerAdLoader).prepare()
            else -> (target as NativeAdSlot).prepare()
        }
    }

    /**
     * Kind 10 ignores dismissal, while every other kind shows the NativeAdSlot again.
     */
    override fun onAdDismissed() {
        when (kind) {
            10 -> {}
            else -> (target as NativeAdSlot).show()
        }
    }

    override fun onAdShowed() {}

    override fun onCancel() {}
    /**
     * Forwards configuration changes to the AdView target.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) { (target as AdView).onConfigurationChanged(newConfig) }
    override fun onDismiss() {}

    override fun onInstallReferrerServiceDisconnected() {}

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Returns at once when AdSafety.check reports this instance.
        if (AdSafety.check(this)) return
        val client = target as InstallReferrerClient
        try {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // A RemoteException here returns without ending the connection and without
                    // setting the updated flag.
                    val details: ReferrerDetails = try {
                        client.installReferrer
                    } catch (e: RemoteException) {
                        return
                    }
                    val referrerUrl = details.installReferrer
                    // Stores the referrer only when it starts with one of the two prefixes
                    // checked. The is_referrer_updated flag below is set for any OK response,
                    // matching prefix or not.
                    if (referrerUrl != null && (referrerUrl.startsWith("fb") || referrerUrl.startsWith(
                            "facebook"))) {
                        val context = com.facebook.WWW_2.eee()
                        val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        sharedPreferences.edit().putString("install_referrer", referrerUrl)
                            .apply()
                    }
                    val context = com.facebook.WWW_2.eee()
                    val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    sharedPreferences.edit().putBoolean("is_referrer_updated", true).apply()
                }

                // Any response code other than OK or FEATURE_NOT_SUPPORTED writes neither
                // preference value.
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    val context = com.facebook.WWW_2.eee()
                    val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    sharedPreferences.edit().putBoolean("is_referrer_updated", true)
                        .apply()
                }
            }
            try {
                // Ends the client connection after either response has been handled, and ignores
                // failures from that call.
                client.endConnection()
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            // Any Throwable from the handling above goes to AdSafety.report instead of
            // propagating.
            AdSafety.report(this, e)
        }
    }

    /**
     * Returns the number of bytes actually skipped, which can be below n when the stream ends.
     * Zero or negative n returns 0.
     */
    override fun skip(n: Long): Long {
        if (n <= 0) return 0
        var remaining = n
        val inputStream = target as InputStream
        while (remaining > 0) {
            val skipped = inputStream.skip(remaining)
            // InputStream.skip may return 0 before the end, so the method reads one byte to tell a
            // stall from the end of the stream. For n of 10 with 7 bytes left, it returns 7.
            if (skipped <= 0) {
                val read = inputStream.read()
                if (read == -1) break
                remaining -= 1
            } else {
                remaining -= skipped
            }
        }
        return n - remaining
    }

    /**
     * Activates the alarm if it was off, stores it, shows the saved toast and dismisses the target
     * dialog. dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
     * activity's state is saved.
     */
    override fun onDismissRequested(item: AlarmTime) {
        if (!item.active) {
            item.active = true
        }
        IapSetup.getNetworkComponent().cache.store(item)
        ToastUtils.show(R.string.alarm_was_saved)
        (target as AlarmEditDialog).dismissAllowingStateLoss()
    }

    override fun perform() {
        val activity = target as InformationActivity
        val interstitial = activity.interstitial
        // When an interstitial exists, it is shown only if ready and not already showing;
        // otherwise nothing happens. proceed runs only when there is no interstitial and the
        // binding is set.
        if (interstitial != null) {
            if (interstitial.isReady() && !interstitial.isShowing) {
                interstitial.show(activity)
            }
        } else if (activity.binding != null) {
            InformationActivity.proceed(activity)
        }
    }

    /**
     * Keeps a single selected row. position must be a valid index, and a click on a row of another
     * type does nothing.
     */
    override fun onItemClick(position: Int, Of: Any?) {
        when (kind) {
            7 -> {
                val items = (target as StatusRowAdapter).items
                if (items[position] is ItemViewModel) {
                    // Defaults to 0, so when no row was selected before, row 0 is refreshed as the
                    // old row. With row 3 selected, a click on row 5 clears every other flag and
                    // refreshes rows 3 and 5.
                    var oldSelected = 0
                    var newSelected = 0
                    items.forEachIndexed { index, item ->
                        if (item is ItemViewModel) {
                            if (item.selected) {
                                oldSelected = index
                            }
                            if (index == position) {
                                item.selected = true
                                newSelected = index
                            } else {
                                item.selected = false
                            }
                        }
                    }
                    ((target as StatusRowAdapter).notifyItemChanged(oldSelected))
                    ((target as StatusRowAdapter).notifyItemChanged(newSelected))
                }
            }
            else -> {
                // Otherwise keeps a single pinned TimedToken row. A click on a token whose slot is
                // 0 or less changes nothing.
                val items = (target as CountRowAdapter).items
                if (items[position] is TimedToken) {
                    val slot = (items[position] as TimedToken).slot
                    if (slot > 0) {
                        var oldSelected = 0
                        var newSelected = 0
                        items.forEachIndexed { index, item ->
                            if (item is TimedToken) {
                                if (item.pinned) {
                                    oldSelected = index
                                }
                                if (index == position) {
                                    item.pinned = true
                                    newSelected = index
                                } else {
                                    item.pinned = false
                                }
                            }
                        }
                        ((target as CountRowAdapter).notifyItemChanged(oldSelected))
                        ((target as CountRowAdapter).notifyItemChanged(newSelected))
                    }
                }
            }
        }
    }

    /** A cached placement for request handed to listener, under the name the ad repository uses. */
    fun loadAd(request: AdUnitInfo, listener: AdListener?): BasePlacement? = takeCachedPlacement(request, listener)

    /**
     * Hands out a cached placement only when request.cacheType is 1. When limitType is 1,
     * AdTracker must also be enabled.
     */
    fun takeCachedPlacement(request: AdUnitInfo, listener: AdListener?): BasePlacement? {
        var placement: BasePlacement? = null
        if (request.cacheType == 1) {
            if (request.limitType != 1 || AdTracker.isEnabled()) {
                // Looks up the placement list stored under request.key in the kind-25 WeakHashMap.
                val cached = (target as WeakHashMap<Any?, Any?>)[request.key] as MutableList<BasePlacement>?
                if (cached != null) {
                    val iterator = cached.iterator()
                    while (iterator.hasNext()) {
                        // The first ready placement is marked inUse and stays in the list.
                        // Placements that are not ready and come before it are removed, and
                        // placements after it are left untouched.
                        val next = iterator.next()
                        if (next.isReady()) {
                            next.inUse = true
                            placement = next
                            break
                        }
                        // drop placements that can no longer be shown
                        iterator.remove()
                    }
                }
            }
        }
        if (placement != null) {
            val info = placement.info
            Objects.toString(info)
            // Logs an AD_CACHE event named from the request name plus the placement's platform and
            // format names.
            AdTracker.track(
                IapSetup.getAppComponent().eventSink,
                request.name + "_" + info.platformName() + "_" + info.formatName() + StringDecoder.decode(""),
                EventCategory.AD_CACHE,
                EventLevel.INFO,
                null,
                null,
                false,
                56
            )
            // The listener is attached even when it is null. It is told about the load only when
            // its type matches the placement's type; on a mismatch the placement is still returned
            // without a callback.
            placement.listener = listener
            if (listener is InterstitialListener) {
                if (placement is InterstitialPlacement) {
                    listener.onAdLoaded(placement)
                }
            } else if (listener is BannerListener) {
                if (placement is BannerPlacement) {
                    listener.onAdLoaded(placement)
                }
            } else if (listener is NativeListener) {
                if (placement is NativePlacement) {
                    listener.onAdLoaded(placement)
                }
            } else if (listener is PendingAdRequest && placement is RewardedPlacement) {
                val message = StringDecoder.decode("")
                val loading = listener.loadingViewModel
                loading.showLoading(message, null)
                listener.adState.placement = placement
                loading.hideLoading()
            }
            return placement
        }
        // Null means caching is off for this request, no list exists for the key, or no placement
        // in the list was ready.
        return null
    }

    override fun gX(call: qPN_2, response: Ny?) {
        // A null response gets the same reset as a transport failure: no range support and an
        // endOffset of -1.
        if (response == null) {
            (target as DownloadState).supportsRange = false
            (target as DownloadState).endOffset = -1L
            return
        }

        var inputStream: InputStream? = null
        var body: Jr? = null
        try {
            (target as DownloadState).supportsRange = response.TV()
            if (!(target as DownloadState).supportsRange) {
                (target as DownloadState).supportsRange = false
                (target as DownloadState).endOffset = -1L
            } else {
                body = response.ugt()
                if ((target as DownloadState).supportsRange && body != null) {
                    (target as DownloadState).endOffset = body.gX() + (target as DownloadState).startOffset
                    inputStream = body.QEh()
                }
                if (inputStream != null) {
                    val buffer = ByteArray(8192)
                    var fileOffset = (target as DownloadState).startOffset
                    var readOffset = 0
                    var totalRead = 0L

                    while (true) {
                        // Fills only the unused part of the buffer. Since readOffset resets after
                        // every write, it equals totalRead modulo 8192 until the last write, so a
                        // total that is a multiple of 8192 means the buffer is full.
                        val bytesRead = inputStream.read(buffer, readOffset, 8192 - readOffset)
                        if (bytesRead == -1) break
                        readOffset += bytesRead
                        totalRead += bytesRead.toLong()
                        // write out on every full buffer and at the end of the requested range
                        val written = (!((totalRead % 8192L) != 0L && totalRead != (target as DownloadState).endOffset - (target as DownloadState).startOffset))
                        (target as DownloadState).timer.MZL()
                        (target as DownloadState).timer.jHW()
                        // For a range from 0 to 20000, writes happen at totals 8192 and 16384,
                        // then at 20000 for the last 3616 bytes.
                        if (written) {
                            // Seeks and writes while holding DownloadState.lock, so the seek and
                            // the write stay paired for any other code that locks the same object.
                            synchronized((target as DownloadState).lock) {
                                val randomAccessFile = (target as DownloadState).randomAccessFile
                                val position = fileOffset.toInt()
                                (target as DownloadState).timer.MZL()
                                try {
                                    randomAccessFile.seek(position.toLong())
                                    randomAccessFile.write(buffer, 0, readOffset)
                                } catch (e: Throwable) {
                                }
                                // Advances the file position by the bytes just written, and the
                                // buffer starts filling from 0 again.
                                fileOffset += readOffset.toLong()
                                readOffset = 0
                            }
                        }
                    }
                    (target as DownloadState).timer.jHW()
                }
            }
        } catch (e: Throwable) {
            (target as DownloadState).supportsRange = false
            (target as DownloadState).endOffset = -1L
        } finally {
            try {
                inputStream?.close()
                body?.close()
                response.close()
                // Finishes only when range support is still set and the file length equals
                // endOffset. A short file, or a reset from the catch above, leaves the download
                // unfinished.
                if ((target as DownloadState).supportsRange && (target as DownloadState).file.length() == (target as DownloadState).endOffset) {
                    DownloadState.finish(target as DownloadState)
                }
            } catch (e: Throwable) {
            }
        }
    }
}
