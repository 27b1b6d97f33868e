// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the section of a
// Conversions API event a field goes to (user data, app data, custom data).
package capi

enum class CustomEventSection {
    USER_DATA,
    APP_DATA,
    CUSTOM_DATA
}
