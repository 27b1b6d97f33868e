/*
 * Runs one of many small deferred actions on whichever thread executes this Runnable, choosing the
 * action from an integer code. The code is fixed at construction together with a single untyped
 * target, and each branch casts that target to the type it needs. Most branches forward straight
 * to the target or to a static helper. The larger branches do three things: rebuild a queued app
 * event into batched JSON and POST it to a measurement endpoint, prune stored records older than a
 * calendar cutoff, or re-send recently seen entries and keep them only when the server answers
 * with a 2xx code. The event branch shares a process-wide queue and credentials with other code,
 * so events from several runs accumulate there between sends.
 */
package app.dispatch2

import app.strings.StringDecoder
import ad.data.AppDataRepository
import ad.data.MeasurementDao
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.PopupWindow
import androidx.constraintlayout.helper.widget.Carousel
import app.bidding.BiddingManager
import app.core.ButtonBaseBinding
import app.settings.ResultListener
import app.database.BiddingDataDao
import app.database.SmartAdDao
import app.dispatch.ImpIdsRequest
import app.init.StartupTask
import capi.BaseMeasureBinding
import capi.ConversionsApiTransformer
import capi.CustomEventField
import capi.CustomEventSection
import capi.EventType
import capi.OtherField
import capi.ResponseHandler
import capi.TopLevelField
import com.adjust.sdk.ActivityHandler
import com.ixvelio.bloodpressure.health.common.widget.WaterCupView
import com.facebook.CC_2
import com.facebook.LoggingBehavior
import com.facebook.M_2
import com.facebook.appevents.ss
import com.facebook.DialogFactory
import com.facebook.internal.S_2
import com.facebook.internal.UU_2
import com.facebook.internal.ppp_2
import com.facebook.internal.uuu
import com.facebook.login.OOO_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.installations.FirebaseInstallations
import com.torvolia.debug.contract.onlineplc.presenter.OnlineAdPlcDebugPresenter
import com.vungle.ads.internal.II_2
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import safety.AdSafety
import selection.ItemSelectListener
import app.session.SessionHolder

/**
 * The meaning of obf depends on flag, so the two must match: a target of the wrong type for its
 * flag fails its cast with a ClassCastException when run() executes. Any flag without its own
 * branch, such as 5, 6, 7, 9 or a negative value, falls into the final else branch.
 */
class RunnableDispatcher(val obf: Any, val flag: Int) : Runnable {
    /**
     * Each branch does its own work and returns; nothing here catches exceptions except where a
     * branch adds its own try/catch.
     */
    override fun run() {
        when (flag) {
            0 -> {
                CheckContinuation.proceed(obf as CheckContinuation)
            }
            1 -> {
                val obj = obf as ItemSelectListener
                // When the safety switch is off for this class the call is skipped, and any
                // Throwable thrown by the callback is reported instead of escaping run().
                if (AdSafety.isDisabled(ItemSelectListener::class.java)) return
                try {
                    obj.notifySelection()
                } catch (th: Throwable) {
                    AdSafety.report(ItemSelectListener::class.java, th)
                }
            }
            2 -> {
                StartupTask.start(obf as StartupTask)
            }
            3 -> {
                val binding = obf as ButtonBaseBinding
                // A null result does nothing; a non-null result with a null value is treated as a
                // failure and passes its exception on.
                val result = binding.result
                result?.let {
                    val value = it.value
                    if (value != null) {
                        // Copying the listeners before looping means a listener can add or remove
                        // entries during onResult without breaking the iteration, and the lock
                        // keeps other code synchronized on the binding from changing the list
                        // while the copy is made.
                        synchronized(binding) {
                            for (listener in ArrayList(binding.listeners)) {
                                (listener as ResultListener).onResult(value)
                            }
                        }
                    } else {
                        binding.notifyFailure(it.exception)
                    }
                }
            }
            4 -> {
                val obj = obf as PopupWindow
                // Dismissing only while showing keeps a late-running task from touching a popup
                // that is already closed.
                if (obj.isShowing) {
                    obj.dismiss()
                }
            }
            8 -> {
                (obf as Job).cancel()
            }
            10 -> {
                com.adjust.sdk.SharedPreferencesManager.getDefaultInstance(obf as Context).setSendingReferrersAsNotSent()
            }
            11 -> {
                (obf as CC_2).eee()
            }
            12 -> {
                val obj = obf as ss
                // Same guard pattern as flag 1: the call is skipped while disabled, and failures
                // are reported rather than rethrown.
                if (AdSafety.isDisabled(com.facebook.appevents.CC_2::class.java)) return
                try {
                    com.facebook.appevents.CC_2.LLL(obj)
                } catch (th: Throwable) {
                    AdSafety.report(com.facebook.appevents.CC_2::class.java, th)
                }
            }
            13 -> {
                UU_2.yy(obf as UU_2)
            }
            14 -> {
                val holder = obf as uuu
                val enabled = S_2.EE(holder.EE)
                holder.eee.EE(enabled)
            }
            15 -> {
                (obf as OOO_2).ccc()
            }
            16 -> {
                (obf as WorkInitializer).ensureContextsScheduled()
            }
            17 -> {
                (obf as View).requestLayout()
            }
            18 -> {
                com.google.android.material.internal.ViewUtils.requestFocusAndShowKeyboard(obf as EditText, false)
            }
            19 -> {
                (obf as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }
            20 -> {
                (obf as FirebaseInstallations).getId()
            }
            21 -> {
                OnlineAdPlcDebugPresenter.eee(obf as OnlineAdPlcDebugPresenter)
            }
            22 -> {
                com.vungle.ads.internal.ss.EE(obf as com.vungle.ads.internal.ss)
            }
            23 -> {
                II_2.eee(obf as Lazy<*>)
            }
            24 -> {
                com.vungle.ads.internal.load.O_2.eee(obf as com.vungle.ads.internal.load.O_2)
            }
            25 -> {
                val repository = obf as AppDataRepository
                StringDecoder.decode("")
                StringDecoder.decode("")
                // compareAndSet(true, false) clears the flag only when it is currently set; if it
                // is already false, nothing changes.
                val measurementDao = repository.logEventDao as MeasurementDao
                (measurementDao.flagState as AtomicBoolean).compareAndSet(true, false)
            }
            26 -> {
                val waterCupView = obf as WaterCupView
                // The animator counts linearly from 0 to waveWidth once per second and repeats
                // forever (a repeat count of -1 is infinite). For example, with waveWidth 200 the
                // wave offset is 100 halfway through each second, and every frame redraws the view
                // with the new offset.
                val ofInt = ValueAnimator.ofInt(0, waterCupView.waveWidth).apply {
                    duration = 1000
                    repeatCount = -1
                    interpolator = LinearInterpolator()
                    addUpdateListener { valueAnimator ->
                        waterCupView.waveOffset = valueAnimator.animatedValue as Int
                        waterCupView.invalidate()
                    }
                    start()
                }
                // The view keeps a reference to the running animator in its own field.
                waterCupView.animator = ofInt
            }
            27 -> {
                val request = obf as M_2
                // The value split on "/" must yield exactly two parts, so "123/activities" passes
                // while "activities" or "a/b/c" is logged as an error and the branch stops without
                // sending anything.
                val pathComponents: List<String>? = request.EE?.split("/")
                val behavior = LoggingBehavior.DEVELOPER_ERRORS
                if (pathComponents == null || pathComponents.size != 2) {
                    DialogFactory.log(
                        behavior,
                        "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s",
                        request
                    )
                    return
                }
                // The endpoint is base URL + "/capi/" + dataset id + "/events"; if the shared
                // credentials were never set, the lateinit access throws, and the branch logs it
                // and stops.
                val url = try {
                    val credentials = BaseMeasureBinding.credentials
                    credentials.baseUrl + "/capi/" + credentials.datasetId + "/events"
                } catch (e: UninitializedPropertyAccessException) {
                    DialogFactory.log(
                        behavior,
                        "CAPITransformerWebRequests",
                        "\n Credentials not initialized Error when logging: \n%s",
                        e
                    )
                    return
                }
                // When this value is null, nothing is logged or sent.
                request.O?.let { graphObject ->
                    val params = ppp_2.CC(graphObject).toMutableMap()
                    // A null value here throws before any parameter is sent; otherwise it replaces
                    // any existing "custom_events" entry in the params.
                    val tag = request.uu
                        ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")
                    params["custom_events"] = tag
                    // requestData is used only for the debug log below; it does not go into the
                    // request.
                    val requestData = StringBuilder()
                    for (key in params.keys) {
                        requestData.append(key).append(" : ").append(params[key])
                            .append(System.getProperty("line.separator"))
                    }
                    DialogFactory.log(
                        LoggingBehavior.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "\nGraph Request data: \n\n%s \n\n",
                        requestData
                    )
                    val fieldMapping = ConversionsApiTransformer.topLevelMapping
                    val userData = LinkedHashMap<String, Any?>()
                    val appData = LinkedHashMap<String, Any?>()
                    val customEvents = ArrayList<Map<String, Any?>>()
                    val restOfData = LinkedHashMap<String, Any?>()
                    // A missing "event" parameter throws NullPointerException, and a non-String
                    // value fails the cast on the next line.
                    val event = params["event"]
                        ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")

                    val eventName = event as String
                    // Only two event names are transformed; any other name becomes OTHER and
                    // leaves this branch without sending.
                    val eventType = if (eventName == "MOBILE_APP_INSTALL") {
                        EventType.MOBILE_APP_INSTALL
                    } else if (eventName == "CUSTOM_APP_EVENTS") {
                        EventType.CUSTOM
                    } else {
                        EventType.OTHER
                    }

                    if (eventType != EventType.OTHER) {
                        // Each parameter is routed one of three ways: a known top-level field goes
                        // to the user or app data, the custom events JSON is expanded when the
                        // event is CUSTOM, and a recognized leftover field is copied as is;
                        // anything else is dropped.
                        for ((key, value) in params) {
                            val field = TopLevelField.values().find { it.rawValue == key }
                            if (field != null) {
                                val mapping = fieldMapping[field]
                                if (mapping != null) {
                                    // Section 0 goes to the user data, section 1 to the app data.
                                    when (mapping.section.ordinal) {
                                        // USER_DATA holds a JSON object string whose keys are
                                        // merged flat into userData; if it is not valid JSON the
                                        // error is logged and no user data comes from it. Other
                                        // section-0 fields are stored under their mapped target
                                        // name.
                                        0 -> if (field == TopLevelField.USER_DATA) {
                                            try {
                                                userData.putAll(ppp_2.CC(JSONObject(value as String)))
                                            } catch (e: JSONException) {
                                                DialogFactory.log(
                                                    LoggingBehavior.APP_EVENTS,
                                                    "AppEventsConversionsAPITransformer",
                                                    "\n transformEvents JSONException: \n%s\n%s",
                                                    value,
                                                    e
                                                )
                                            }
                                        } else {
                                            fieldMapping[field]?.field?.let { target ->
                                                userData.put(target.rawValue, value)
                                            }
                                        }
                                        // Fields mapped to any section other than 0 or 1 are
                                        // ignored.
                                        1 -> fieldMapping[field]?.field?.let { target ->
                                            appData.put(target.rawValue, value)
                                        }
                                    }
                                }
                            } else if (
                                eventType == EventType.CUSTOM &&
                                key == "custom_events" &&
                                value is String
                            ) {
                                // The value must be a JSON array whose items are JSON object
                                // strings. A single bad item sets parsed to false, so every event
                                // from this parameter is discarded, including items that parsed
                                // before the error.
                                val parsedEvents = ArrayList<Map<String, Any?>>()
                                val parsed = try {
                                    for (eventJson in ppp_2.yy(JSONArray(value))) {
                                        parsedEvents.add(ppp_2.CC(JSONObject(eventJson)))
                                    }
                                    true
                                } catch (e: JSONException) {
                                    DialogFactory.log(
                                        LoggingBehavior.APP_EVENTS,
                                        "AppEventsConversionsAPITransformer",
                                        "\n transformEvents JSONException: \n%s\n%s",
                                        value,
                                        e
                                    )
                                    false
                                }
                                if (parsed && parsedEvents.isNotEmpty()) {
                                    val transformedList = ArrayList<Map<String, Any?>>()
                                    for (eventParams in parsedEvents) {
                                        val customData = LinkedHashMap<String, Any>()
                                        val transformedEvent = LinkedHashMap<String, Any?>()
                                        // Keys with no known field or no mapping are skipped, so
                                        // unrecognized event keys never reach the output.
                                        for (eventKey in eventParams.keys) {
                                            val eventField = CustomEventField.values().find { it.rawValue == eventKey }
                                            val eventMapping = ConversionsApiTransformer.customEventMapping[eventField]
                                            if (eventField == null || eventMapping == null) {
                                                continue
                                            }
                                            val target = eventMapping.field
                                            val section = eventMapping.section
                                            if (section != null) {
                                                // CUSTOM_DATA values are converted and gathered
                                                // under "custom_data". A null raw or converted value
                                                // throws NullPointerException, which is not caught
                                                // here, and non-null sections other than CUSTOM_DATA
                                                // are ignored.
                                                if (section == CustomEventSection.CUSTOM_DATA) {
                                                    val name = target.rawValue
                                                    val rawValue = eventParams[eventKey]
                                                        ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")

                                                    val eventFieldValue = ConversionsApiTransformer.transformValue(rawValue, eventKey)
                                                        ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")

                                                    customData.put(name, eventFieldValue)
                                                }
                                            } else {
                                                try {
                                                    val name = target.rawValue
                                                    // A known standard event name is swapped for its
                                                    // mapped raw value, and an unknown name passes
                                                    // through unchanged. For example, a name missing
                                                    // from standardNames is written as is, while a
                                                    // mapped entry with no raw value becomes "".
                                                    if (eventField == CustomEventField.EVENT_NAME) {
                                                        val rawName = eventParams[eventKey] as String?
                                                        if (rawName != null) {
                                                            val standardNames = ConversionsApiTransformer.standardEventNames
                                                            val eventNameKey =
                                                                if (standardNames.containsKey(rawName)) {
                                                                    standardNames[rawName]?.rawValue ?: ""
                                                                } else {
                                                                    rawName
                                                                }
                                                            transformedEvent.put(name, eventNameKey)
                                                        }
                                                        continue
                                                    }
                                                    // The time is kept only if it is an Int. A Long or
                                                    // String value fails the cast, which the catch below
                                                    // logs, and that field alone is skipped. Other
                                                    // fields with no section are not copied.
                                                    if (eventField == CustomEventField.EVENT_TIME &&
                                                        (eventParams[eventKey] as Int?) != null
                                                    ) {
                                                        val eventTimeValue = eventParams[eventKey]
                                                            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")

                                                        val eventFieldValue = ConversionsApiTransformer.transformValue(eventTimeValue, eventKey)
                                                            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")

                                                        transformedEvent.put(name, eventFieldValue)
                                                    }
                                                } catch (e: ClassCastException) {
                                                    DialogFactory.log(
                                                        LoggingBehavior.APP_EVENTS,
                                                        "AppEventsConversionsAPITransformer",
                                                        "\n transformEvents ClassCastException: \n %s ",
                                                        e.stackTraceToString()
                                                    )
                                                }
                                            }
                                        }
                                        // "custom_data" is added only when at least one custom
                                        // field survived, so an event can be emitted with just its
                                        // name and time.
                                        if (customData.isNotEmpty()) {
                                            transformedEvent.put("custom_data", customData)
                                        }
                                        transformedList.add(transformedEvent)
                                    }
                                    customEvents.addAll(transformedList)
                                }
                            } else if (OtherField.values().any { it.rawValue == key }) {
                                restOfData.put(key, value)
                            }
                        }
                    }

                    if (eventType != EventType.OTHER) {
                        val installTimestamp = params["install_timestamp"]
                        val commonData = LinkedHashMap<String, Any?>()
                        // Every outgoing event carries these shared keys. Recognized leftover
                        // fields are merged last and overwrite a same-named shared key.
                        commonData["action_source"] = "app"
                        commonData["user_data"] = userData
                        commonData["app_data"] = appData
                        commonData.putAll(restOfData)
                        // For CUSTOM, each parsed event is laid over the shared data, so its own
                        // keys win. An install event needs "install_timestamp"; without it nothing
                        // is sent.
                        val transformedEvents = when (eventType) {
                                EventType.CUSTOM -> if (customEvents.isNotEmpty()) {
                                    customEvents.map { customEvent ->
                                        val mergedEvent = LinkedHashMap<String, Any?>()
                                        mergedEvent.putAll(commonData)
                                        mergedEvent.putAll(customEvent)
                                        mergedEvent
                                    }
                                } else null
                                EventType.MOBILE_APP_INSTALL -> if (installTimestamp != null) {
                                    listOf(LinkedHashMap<String, Any?>().apply {
                                        putAll(commonData)
                                        put("event_name", "MobileAppInstall")
                                        put("event_time", installTimestamp)
                                    })
                                } else null
                                else -> null
                            }
                        // A null list here means a CUSTOM event with no usable custom events or an
                        // install event with no timestamp, so nothing is queued or sent.
                        if (transformedEvents == null) return
                        BaseMeasureBinding.eventQueue().addAll(transformedEvents)
                        // The shared queue holds at most 1000 events, and the oldest are dropped
                        // first. For example, a queue of 1003 gives an overflow of 3, so the first
                        // 3 entries are removed.
                        val overflow = kotlin.math.max(0, BaseMeasureBinding.eventQueue().size - 1000)
                        if (overflow > 0) {
                            @Suppress("UNCHECKED_CAST")
                            BaseMeasureBinding.queuedEvents =
                                BaseMeasureBinding.eventQueue().drop(overflow) as MutableList<Map<String, Any?>>
                        }
                        // At most 10 events are taken from the front and removed from the queue
                        // before the request is made; with 25 queued, 10 are sent and 15 stay for
                        // later runs. The queue is non-empty here because at least one event was
                        // just added.
                        val batchSize = kotlin.math.min(BaseMeasureBinding.eventQueue().size, 10)
                        val batch = BaseMeasureBinding.eventQueue().slice(0..batchSize - 1)
                        BaseMeasureBinding.eventQueue().subList(0, batchSize).clear()

                        val payload = LinkedHashMap<String, Any?>()
                        payload["data"] = JSONArray(batch)
                        // The access key travels inside the JSON body next to the "data" array
                        // instead of in a header.
                        payload["accessKey"] = BaseMeasureBinding.credentials.accessKey
                        val jsonBody = JSONObject(payload)
                        DialogFactory.log(
                            LoggingBehavior.APP_EVENTS,
                            "CAPITransformerWebRequests",
                            "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                            url,
                            request,
                            jsonBody.toString(2)
                        )
                        val body = jsonBody.toString()
                        val headers = mapOf("Content-Type" to "application/json")
                        val responseHandler = ResponseHandler(batch)

                        try {
                            val openConnection = URL(url).openConnection()
                                ?: throw NullPointerException("null cannot be cast to non-null type java.net.HttpURLConnection")

                            val httpURLConnection = openConnection as HttpURLConnection
                            httpURLConnection.requestMethod = "POST"
                            for (headerName in headers.keys) {
                                httpURLConnection.setRequestProperty(headerName, headers[headerName])
                            }
                            // The method is always POST here, so output is enabled for the body.
                            // Only the connect timeout, 60 seconds, is set.
                            httpURLConnection.doOutput = httpURLConnection.requestMethod == "POST" || httpURLConnection.requestMethod == "PUT"
                            httpURLConnection.connectTimeout = 60000
                            val bufferedOutputStream = BufferedOutputStream(httpURLConnection.outputStream)
                            val bufferedWriter = BufferedWriter(OutputStreamWriter(bufferedOutputStream, "UTF-8"))
                            bufferedWriter.write(body)
                            bufferedWriter.flush()
                            bufferedWriter.close()
                            bufferedOutputStream.close()
                            val responseBuilder = StringBuilder()
                            // The body is read only for codes in the accepted set; for any other
                            // code the response text stays empty, but the code is still passed to
                            // the handler.
                            if (BaseMeasureBinding.acceptedResponseCodes.contains(httpURLConnection.responseCode)) {
                                BufferedReader(InputStreamReader(httpURLConnection.inputStream, "UTF-8")).use { bufferedReader ->
                                    while (true) {
                                        val readLine = bufferedReader.readLine() ?: break
                                        responseBuilder.append(readLine)
                                    }
                                }
                            }
                            val response = responseBuilder.toString()
                            DialogFactory.log(
                                LoggingBehavior.APP_EVENTS,
                                "CAPITransformerWebRequests",
                                "\nResponse Received: \n%s\n%s",
                                response,
                                httpURLConnection.responseCode
                            )
                            responseHandler.invoke(response, httpURLConnection.responseCode)
                        } catch (e: UnknownHostException) {
                            DialogFactory.log(
                                LoggingBehavior.APP_EVENTS,
                                "CAPITransformerWebRequests",
                                "Connection failed, retrying: \n%s",
                                e.toString()
                            )
                            // An unknown host is reported to the handler as a null response with
                            // code 503, and the handler was given this batch.
                            responseHandler.invoke(null, 503)
                        } catch (e: IOException) {
                            // For other I/O failures the error is only logged; the handler is not
                            // called, and the batch was already removed from the queue.
                            DialogFactory.log(
                                behavior, "CAPITransformerWebRequests", "Send to server failed: \n%s",
                                e.toString()
                            )
                        }
                    }
                }
            }
            28 -> {
                // Prunes two stores. For bidding data, the cutoff is exactly three days before now
                // (Calendar field 6 is day of year), and the records the DAO returns for it are
                // deleted.
                val holder = obf as SessionHolder
                holder.biddingDataDao?.let { store ->
                    val calendar = Calendar.getInstance()
                    calendar.setTime(Date())
                    calendar.add(6, -3)
                    val records = (store.target as BiddingDataDao).getRecordsSince(calendar.getTime().getTime())
                    if (records != null && !records.isEmpty()) {
                        holder.biddingDataDao?.let { (it.target as BiddingDataDao).deleteRecords(records) }
                    }
                }
                // The export cutoff is today's hour, minute and second set to zero, minus two days
                // (fields 11, 12 and 13 are hour of day, minute and second); milliseconds are not
                // reset. Run at 15:30 on the 10th, the cutoff is just after midnight starting the
                // 8th.
                holder.database?.getExportDao()?.let { dao ->
                    val calendar = Calendar.getInstance()
                    calendar.setTime(Date())
                    calendar.set(11, 0)
                    calendar.set(12, 0)
                    calendar.set(13, 0)
                    calendar.add(6, -2)
                    val records = dao.getRecordsSince(calendar.getTime().getTime())
                    if (!records.isEmpty()) {
                        dao.deleteRecords(records)
                    }
                }
            }
            else -> {
                // This branch reads its store from the shared session holder rather than from obf,
                // and casts obf to BiddingManager only when there are names to send.
                val adStore = SessionHolder.instance.value.settingsDao
                if (adStore != null) {
                    val names = ArrayList<String>()
                    val recentEvents = ArrayList<event.TimedEvent>()
                    val expiredEvents = ArrayList<event.TimedEvent>()
                    val dao = adStore.target as SmartAdDao
                    for (next in dao.getEntries() as List<event.TimedEvent>) {
                        // An entry counts as recent when its timestamp is within 900000 ms (15
                        // minutes) of now in either direction; for example, one from 10 minutes
                        // ago is recent and one from 20 minutes ago is expired.
                        if (Math.abs(System.currentTimeMillis() - next.duration) <= 900000L) {
                            names.add(next.name)
                            recentEvents.add(next)
                            continue
                        }
                        expiredEvents.add(next)
                    }
                    // Expired entries are written back before any request is made, whatever the
                    // outcome.
                    dao.updateBiddingData(expiredEvents)
                    if (names.isNotEmpty()) {
                        names.toString()
                        // The names of the recent entries are sent with the manager's HTTP client,
                        // and the recent entries are written back only when the response code is
                        // from 200 to 299.
                        val response = ImpIdsRequest(names, (obf as BiddingManager).httpClient).send()
                        val code = response.code
                        if (200 <= code && code < 300) {
                            dao.updateBiddingData(recentEvents)
                        }
                        response.toString()
                    }
                }
            }
        }
    }
}
