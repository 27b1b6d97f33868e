// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the fields of one
// custom app event (by its key in the event's JSON) that the Conversions API transform maps.
package capi

enum class CustomEventField(val rawValue: String) {
    EVENT_NAME("_eventName"),
    EVENT_TIME("_logTime")
}
