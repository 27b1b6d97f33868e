// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): which kind of app
// event a graph request carries, for the Conversions API transform.
package capi

enum class EventType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER
}
