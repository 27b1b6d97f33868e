// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): request parameters
// that the Conversions API transform passes on unchanged.
package capi

enum class OtherField(val rawValue: String) {
    EVENT("event")
}
