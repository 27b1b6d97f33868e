/*
 * Drops app events that the Facebook SDK's fetched app settings mark as deprecated.
 * loadDeprecatedEvents parses the restrictive data setting of the current application into a set
 * of deprecated event names and a list of ItemBundle entries holding per-event deprecated
 * parameters. filterDeprecatedEvents removes events from a batch in place when enabled is true and
 * their name is in that set. Both methods return at once when AdSafety.shouldSkip says so, and
 * route failures to AdSafety.handleThrowable.
 */
package app.events

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import safety.AdSafety
import org.json.JSONArray
import org.json.JSONObject

internal object DeprecatedEventFilter {
    /**
     * Starts false, so filtering does nothing until a caller sets it.
     */
    var enabled = false
    private val deprecatedEvents = mutableListOf<ItemBundle>()
    private val deprecatedEventNames = hashSetOf<String>()

    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<AppEvent>) {
        if (AdSafety.shouldSkip(this::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            // Removal goes through the iterator, so the caller's list shrinks in place without a
            // concurrent modification error; the list must support remove.
            val iter = events.iterator()
            while (iter.hasNext()) {
                val event = iter.next()
                if (deprecatedEventNames.contains(event.name)) {
                    iter.remove()
                }
            }
        } catch (e: Throwable) {
            AdSafety.handleThrowable(this::class.java, e)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (AdSafety.shouldSkip(this)) {
            return
        }

        try {
            // A null settings result ends loading with no change, and a null or empty restrictive
            // setting also leaves both collections as they were.
            val appSettings: FetchedAppSettings =
                FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            val restrictiveDataSetting = appSettings.restrictiveDataSetting
            if (restrictiveDataSetting != null && restrictiveDataSetting.isNotEmpty()) {
                val restrictiveEventJSON = JSONObject(restrictiveDataSetting)
                deprecatedEvents.clear()

                val restrictiveEventKeys = restrictiveEventJSON.keys()
                while (restrictiveEventKeys.hasNext()) {
                    val eventKey = restrictiveEventKeys.next()
                    val restrictiveParamJSON = restrictiveEventJSON.getJSONObject(eventKey)
                    if (restrictiveParamJSON != null) {
                        // For example,
                        // {"purchase_x":{"is_deprecated_event":true},"view_y":{"deprecated_param":["a"]}}
                        // puts purchase_x in the name set and adds an ItemBundle labelled view_y
                        // with items ["a"] to the list.
                        if (restrictiveParamJSON.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(eventKey)
                        } else {
                            val restrictiveParamKeys: JSONArray? =
                                restrictiveParamJSON.optJSONArray("deprecated_param")
                            // An event with no deprecated_param array still gets an ItemBundle,
                            // with an empty item list.
                            val restrictiveParams: ArrayList<String> = arrayListOf()
                            deprecatedEvents.add(
                                ItemBundle().also { item ->
                                    item.label = eventKey
                                    item.items = restrictiveParams
                                    if (restrictiveParamKeys != null) {
                                        item.items = Utility.convertJSONArrayToList(restrictiveParamKeys)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        } catch (_: Exception) {
        } catch (t: Throwable) {
            // Ordinary exceptions, including a JSONException from a value that is not an object,
            // are swallowed by the first catch and stop the parse partway through. Only other
            // throwables reach handleThrowable.
            AdSafety.handleThrowable(this, t)
        }
    }
}
