/*
 * Adapts one target object and an integer tag to more than a dozen callback interfaces, covering
 * Play services tasks, Firebase, ad revenue SDKs, AndroidX activity results, input content,
 * accessibility and canvas drawing. Each callback casts target to the type that callback and tag
 * expect, then forwards the call. A target that does not match its tag fails with
 * ClassCastException only when the callback fires. handleFile loads a float weight file, renames
 * its tensors through Keymap's mapping and builds a Keymap. It then gives each Slave's rule file
 * either to a download or straight to a Listener.
 */
package app.bootstrap

import app.ads.BannerAdLoader
import app.bootstrap.IapSetup as AppLocator
import app.ads.InterstitialAdLoader
import app.ads.NativeAdProvider
import ads.AppOpenAdProvider
import ads.BannerAdProvider
import ads.InterstitialAdProvider

import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory

import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.ixvelio.bloodpressure.health.view.activity.AlarmActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.torvolia.core.api.TUAdInfo
import com.torvolia.core.api.TUAdRevenueListener
import com.vungle.ads.internal.platform.eee_2

import app.dialog.ProgressBindingBase as BmiResultDialog

import appevents.FileCallback
import download.LiveDataObserver

import extras.Keymap
import extras.Matrix
import extras.Slave
import extras.Store
import app.strings.StringDecoder

import listeners.Listener

import app.entity.BodyMetrics

import app.permission.PermissionChecker

import app.ads4.AdRevenueTracker

import safety.AdSafety

import app.ui.HomeFragment as DetailFragment
import app.ui.BloodPressureFragment as PermissionScreen
import app.ui.ChartFragment as ResultFragment
import app.ui.StatsFragment as StepFragment

import motion.sensor.StepSensorController



import app.chart.ConfigSync

import text.StringHelper

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * One listener class for many callback interfaces; [tag] selects the behaviour
 * to run on [target].
 */
class CallbackDispatcher(
        @JvmField val target: Any, @JvmField val tag: Int
) : OnCompleteListener<Any?>, TUAdRevenueListener, ActivityResultCallback<Any?>, InputConnectionCompat.OnCommitContentListener, OnPaidEventListener, SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, OnSuccessListener<Any?>, FileCallback {

    /**
     * target must be an ArrayList<Slave>. Weights load only while AdSafety does not block Store.
     * Any Exception while parsing leaves weights null, and other Throwables go to AdSafety.report.
     * Example: a header of n bytes holding {"a":[2,3],"b":[4]} puts "a" at n+4..n+28 (2·3·4 bytes)
     * and "b" at n+28..n+44. A file shorter than n+44 bytes yields no weights at all.
     */
    override fun handleFile(file: File) {
        @Suppress("UNCHECKED_CAST")
        val slaves = target as ArrayList<Slave>

        // Reads a length-prefixed JSON header of tensor shapes followed by little-endian float data.
        var weights: HashMap<String, Matrix>? = null

        if (!AdSafety.isBlocked(Store::class.java)) {
            try {
                try {
                    val fileInputStream: InputStream = FileInputStream(file)
                    // The stream's available() count serves as the file length, and the whole file
                    // is read into one array.
                    val available = fileInputStream.available()
                    val dataInputStream = DataInputStream(fileInputStream)
                    val bArr = ByteArray(available)

                    dataInputStream.readFully(bArr)
                    dataInputStream.close()

                    // A file under 4 bytes cannot hold the header length, so weights stay null.
                    if (available >= 4) {
                        val readInt = ByteBuffer.wrap(bArr, 0, 4).apply { order(ByteOrder.LITTLE_ENDIAN) }.int
                        var offset = readInt + 4

                        // The JSON header must fit inside the file before any tensor data is read.
                        if (available >= offset) {
                            val jsonObject = JSONObject(String(bArr, 4, readInt, Charsets.UTF_8))

                            // org.json returns null from names() for an empty object, so the !!
                            // throws and the Exception handler leaves weights null.
                            val names = jsonObject.names()!!
                            val allDynamicConfigKeys = arrayOfNulls<String>(names.length())
                            for (index in allDynamicConfigKeys.indices) {
                                allDynamicConfigKeys[index] = names.getString(index)
                            }

                            // Sorting fixes the order in which data blocks are consumed: tensors
                            // must be stored in ascending key order, not header order.
                            allDynamicConfigKeys.sort()

                            val hashMap = HashMap<String, Matrix>()
                            var complete = true

                            for (str in allDynamicConfigKeys) {
                                if (str == null) {
                                    continue
                                }
                                val jSONArray = jsonObject.getJSONArray(str)
                                val shape = IntArray(jSONArray.length())
                                // The element count is the product of the dimensions, so an empty
                                // shape array counts as one float.
                                var readValue = 1

                                for (index in shape.indices) {
                                    shape[index] = jSONArray.getInt(index)
                                    readValue *= shape[index]
                                }

                                val size = readValue * 4
                                val end = offset + size

                                // A single tensor running past the end discards the whole map, not
                                // just the remaining tensors.
                                if (end > available) {
                                    complete = false
                                    break
                                }

                                val wrap = ByteBuffer.wrap(bArr, offset, size)

                                // The order must be set before asFloatBuffer, because the float
                                // view takes the byte buffer's order when it is created.
                                wrap.order(ByteOrder.LITTLE_ENDIAN)

                                val matrix = Matrix(shape)

                                wrap.asFloatBuffer().get(matrix.data, 0, readValue)

                                hashMap[str] = matrix
                                // Each tensor starts where the previous one ended, so the blocks
                                // are packed with no padding.
                                offset = end
                            }

                            if (complete) {
                                weights = hashMap
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An unreadable or malformed file yields no weights.
                }
            } catch (e: Throwable) {
                AdSafety.report(Store::class.java, e)
            }
        }

        // Renaming needs a mapping. When Keymap is blocked or its mapping throws, mapping is null,
        // the first entry sets complete to false and no keymap results.
        val keymapWeights: HashMap<String, Matrix>? = if (weights != null) {
            val mapping: Map<String, String>? = if (!AdSafety.isBlocked(Keymap::class.java)) {
                try {
                    Keymap.keyMapping
                } catch (e: Throwable) {
                    AdSafety.report(Keymap::class.java, e)
                    null
                }
            }
            else {
                null
            }

            val hashMap2 = HashMap<String, Matrix>()
            var complete = true

            for ((key, value) in weights) {
                var readValue = key
                // With a mapping present, keys absent from it keep their own name. Example:
                // mapping {"a"→"x"} turns weights {"a","b"} into {"x","b"}. A key mapped to null
                // aborts the whole rename.
                if (mapping == null || mapping.containsKey(key)) {
                    val mapped = mapping?.get(key)
                    if (mapped == null) {
                        complete = false
                        break
                    }
                    readValue = mapped
                }

                // If two keys map to the same name, the one iterated later from the HashMap
                // overwrites the earlier one.
                hashMap2[readValue] = value
            }

            if (complete) hashMap2 else null
        }
        else {
            null
        }

        // A Keymap constructor that throws an Exception also leaves keymap null, so no slave is
        // processed.
        val keymap = if (keymapWeights != null) {
            try {
                Keymap(keymapWeights)
            } catch (e: Exception) {
                null
            }
        }
        else {
            null
        }

        if (keymap != null) {
            for (slave in slaves) {
                // The rule file name is built from the slave's prefix and ruleId, so each slave
                // reads its own file under Store.directory().
                val name = StringHelper.concat(
                    StringBuilder().append(slave.prefix).append('_'),
                    "_rule",
                    slave.ruleId
                )
                // Every Listener in this loop shares the same keymap instance.
                val listener = Listener(slave, keymap, 7)
                val ruleFile = File(Store.directory(), name)
                val urlString = slave.url

                // A download runs only when the slave has a URL and no rule file is cached.
                // Otherwise the existing file, or a missing one when url is null, goes straight to
                // the listener.
                if (urlString != null && !ruleFile.exists()) {
                    LiveDataObserver(urlString, ruleFile, listener).execute()
                }
                else {
                    listener.handleFile(ruleFile)
                }
            }
        }
    }

    /**
     * Critical section bodies: tags 15, 16 and 17 pick their store or uploader, and any other tag
     * treats target as a WorkInitializer.
     */
    override fun execute(): Any? = when (tag) {
        15 -> (target as EventStore).cleanUp()
        16 -> (target as ClientHealthMetricsStore).loadClientMetrics()
        17 -> Uploader.O(target as Uploader)
        else -> (target as WorkInitializer).ensureContextsScheduled()
    }

    /**
     * Forwards the deferred provider, once it is available, to the proxy held in target.
     */
    override fun handle(provider: Provider<Any?>) {
        CrashlyticsNativeComponentDeferredProxy.EE(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    /**
     * Tags 5, 7 and the else branch share one pattern. Granted: log, dismiss the screen's dialog
     * and reset the storage component. Denied but Android 11 special access granted: log and reset
     * without dismissing. Otherwise: only log.
     */
    override fun onActivityResult(result: Any?) {
        // The local copy lets the casts below smart-cast target for the rest of each branch.
        val target = target
        when (tag) {
            5 -> {
                if (result as Boolean) {
                    AnalyticsLogger.logEvent2(
                        StringDecoder.decode(""),
                        null,
                        EventCategory,
                        EventAction
                    )

                    target as PermissionScreen

                    target.dialog?.dismissAllowingStateLoss()
                    target.onPermissionGranted()

                    AppLocator.getStorageComponent().reset()
                }
                else if (PermissionChecker.isAndroid11SpecialAccessGranted()) {
                    AnalyticsLogger.logEvent2(
                        StringDecoder.decode(""),
                        null,
                        EventCategory,
                        EventAction
                    )

                    AppLocator.getStorageComponent().reset()
                }
                else {
                    AnalyticsLogger.logEvent2(
                        StringDecoder.decode(""),
                        null,
                        EventCategory,
                        EventAction
                    )
                }
            }
            6 -> {
                result as ActivityResult

                // -1 is Activity.RESULT_OK; cancelled or other results show nothing.
                if (result.resultCode == -1) {
                    val data = result.data

                    target as ResultFragment

                    if (data != null) {
                        val extra = data.getSerializableExtra(StringDecoder.decode(""))
                        // The dialog opens only when the extra is a BodyMetrics, which is passed
                        // on in its arguments bundle.
                        if (extra is BodyMetrics) {
                            try {
                                val dialog = BmiResultDialog()
                                val bundle = Bundle()
                                bundle.putSerializable(StringDecoder.decode(""), extra)
                                dialog.arguments = bundle
                                dialog.run {
                                    if (!isAdded) this else null
                                }?.show(target.childFragmentManager, null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            7 -> {
                if (result as Boolean) {
                    AnalyticsLogger.logEvent2(
                        StringDecoder.decode(""),
                        null,
                        EventCategory,
                        EventAction
                    )

                    (target as DetailFragment).usagePromotionDialog?.dismissAllowingStateLoss()

                    AppLocator.getStorageComponent().reset()
                }
                else if (PermissionChecker.isAndroid11SpecialAccessGranted()) {
                    AnalyticsLogger.logEvent2(
                        StringDecoder.decode(""),
                        null,
                        EventCategory,
                        EventAction
                    )

                    AppLocator.getStorageComponent().reset()
                }
                else {
                    AnalyticsLogger.logEvent2(
                        StringDecoder.decode(""),
                        null,
                        EventCategory,
                        EventAction
                    )
                }
            }
            8 -> {
                val granted = result as Boolean

                target as StepFragment

                if (granted) {
                    AnalyticsLogger.logEvent2(
                        StringDecoder.decode(""),
                        null,
                        EventCategory,
                        EventAction
                    )

                    StepSensorController.lazyService
                    // Reading value creates the lazy service on first access before register is
                    // called.
                    StepSensorController.lazyService.value.register()

                    // The dialog is dismissed only while attached, so a detached or null dialog is
                    // left alone.
                    target.dialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
                }
                else {
                    AnalyticsLogger.logEvent2(
                        StringDecoder.decode(""),
                        null,
                        EventCategory,
                        EventAction
                    )

                    // On denial an existing but unshown dialog is shown again. If there is none,
                    // the fragment's own showDialog creates one.
                    val dialog = target.dialog
                    if (dialog != null) {
                        if (!dialog.isAdded) {
                            dialog.show(target.childFragmentManager, null)
                        }
                    }
                    else {
                        target.showDialog()
                    }
                }
            }
            14 -> {
                // For tag 14 target is a plain function, and result is passed on as an
                // ActivityResult.
                @Suppress("UNCHECKED_CAST")
                (target as (ActivityResult) -> Any?).invoke(result as ActivityResult)
            }
            else -> {
                if (result as Boolean) {
                    AnalyticsLogger.logEvent2(
                        StringDecoder.decode(""),
                        null,
                        EventCategory,
                        EventAction
                    )

                    target as AlarmActivity

                    target.pickerDialog?.dismissAllowingStateLoss()

                    AppLocator.getStorageComponent().reset()
                }
                else if (PermissionChecker.isAndroid11SpecialAccessGranted()) {
                    AnalyticsLogger.logEvent2(
                        StringDecoder.decode(""),
                        null,
                        EventCategory,
                        EventAction
                    )

                    AppLocator.getStorageComponent().reset()
                }
                else {
                    AnalyticsLogger.logEvent2(
                        StringDecoder.decode(""),
                        null,
                        EventCategory,
                        EventAction
                    )
                }
            }
        }
    }

    /**
     * Reports revenue under the ad unit of the loader chosen by tag: 2 banner, 3 interstitial, any
     * other tag native.
     */
    override fun onAdRevenuePaid(info: TUAdInfo) {
        when (tag) {
            2 -> AdRevenueTracker.reportTorvoLiaRevenue((target as BannerAdLoader).adUnit, info)
            3 -> AdRevenueTracker.reportTorvoLiaRevenue((target as InterstitialAdLoader).adUnit, info)
            else -> AdRevenueTracker.reportTorvoLiaRevenue((target as NativeAdProvider).adUnit, info)
        }
    }

    override fun onCommitContent(inputContentInfoCompat: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        // The committed content goes to the view as a clip from the input method; true when the view took it.
        if ((i and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // Without read permission the URI is unusable, so a failed request reports the content
            // as not consumed.
            try {
                inputContentInfoCompat.requestPermission()
            } catch (e: Exception) {
                return false
            }
        }
        val clip = android.content.ClipData(inputContentInfoCompat.description, android.content.ClipData.Item(inputContentInfoCompat.contentUri))
        val payload = androidx.core.view.ContentInfoCompat.Builder(clip, androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfoCompat.linkUri)
            .setExtras(bundle)
            .build()
        // performReceiveContent returns the part nobody handled, so null means the view consumed
        // everything.
        return androidx.core.view.ViewCompat.performReceiveContent(target as View, payload) == null
    }

    /**
     * Failed tasks are ignored in both branches.
     */
    override fun onComplete(task: Task<Any?>) {
        when (tag) {
            0 -> {
                if (task.isSuccessful) {
                    val first = (target as AppInitializer).appConfig

                    // For tag 0 a successful task starts a remote config fetch and activation when
                    // the app component holds a config. Its completion goes to a Listener pairing
                    // the session parser with that config.
                    val firebaseNode = AppLocator.getSessionComponent().parser

                    AppLocator.getAppComponent().appConfig?.let {
                        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(
                            Listener(firebaseNode, it, 8)
                                as OnCompleteListener<Boolean>
                        )
                    }
                }
            }
            else -> {
                if (task.isSuccessful) {
                    val configSync = target as ConfigSync
                    // sync runs on the IO dispatcher inside the ConfigSync's own scope, off the
                    // thread that delivered the task.
                    configSync.scope.launch(Dispatchers.IO) { configSync.sync() }
                }
            }
        }
    }

    /**
     * Reports AdMob paid events under the ad unit picked by tag: 10 app open, 11 interstitial, any
     * other tag banner.
     */
    override fun onPaidEvent(adValue: AdValue) {
        when (tag) {
            10 -> AdRevenueTracker.reportAdMobRevenue((target as AppOpenAdProvider).adUnit, adValue)
            11 -> AdRevenueTracker.reportAdMobRevenue((target as InterstitialAdProvider).adUnit, adValue)
            else -> AdRevenueTracker.reportAdMobRevenue((target as BannerAdProvider).adUnit, adValue)
        }
    }

    /**
     * Passes the App Set ID result to eee_2's static handler together with the target.
     */
    override fun onSuccess(obj: Any?) {
        eee_2.EE(target as eee_2, obj as AppSetIdInfo)
    }

    /**
     * The accessibility action simply clicks the drag handle, and its performClick result is
     * returned.
     */
    override fun perform(view: View, commandArguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return (target as BottomSheetDragHandleView).performClick()
    }

    /**
     * Draws the target view onto the given canvas: MaskableFrameLayout for tag 20, NavigationView
     * otherwise.
     */
    override fun run(canvas: Canvas) {
        when (tag) {
            20 -> (target as MaskableFrameLayout).draw(canvas)
            else -> (target as NavigationView).draw(canvas)
        }
    }

    /**
     * Ignores the incoming value and returns an already completed task holding the target fetch
     * response.
     */
    override fun then(obj: Any?): Task<Any?> {
        return com.google.android.gms.tasks.Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * For tag 24 the result is Unit after the latch is released. For other tags besides 23,
     * Task.result throws if the target task is unfinished or has failed.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (tag) {
            23 -> SessionReportingCoordinator.EE(target as SessionReportingCoordinator, task)
            24 -> (target as CountDownLatch).countDown()
            else -> (target as Task<*>).result
        }
    }
}
