// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the top-level
// parameters of an app-event request that the Conversions API transform maps (by request key).
package capi

enum class TopLevelField(val rawValue: String) {
    USER_DATA("ud")
}
