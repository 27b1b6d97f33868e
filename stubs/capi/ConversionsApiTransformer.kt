// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the tables of the
// Conversions API transform: where each request parameter and each custom-event field goes, the
// Conversions API names of standard events, and the conversion of a field's value.
package capi

object ConversionsApiTransformer {
    /** A Conversions API field name. */
    enum class Field(val rawValue: String) {
        EVENT_NAME("event_name"),
        EVENT_TIME("event_time")
    }

    /** A Conversions API standard event name. */
    enum class StandardEventName(val rawValue: String) {
        ACTIVATE_APP("ActivateApp"),
        PURCHASE("Purchase")
    }

    class SectionFieldMapping(val section: CustomEventSection, val field: Field?)

    class CustomFieldMapping(val section: CustomEventSection?, val field: Field)

    /** The user data goes whole into the user-data section. */
    val topLevelMapping: Map<TopLevelField, SectionFieldMapping> = mapOf(
        TopLevelField.USER_DATA to SectionFieldMapping(CustomEventSection.USER_DATA, null),
    )

    /** Name and time of a custom event go to the event itself (no section). */
    val customEventMapping: Map<CustomEventField?, CustomFieldMapping> = mapOf(
        CustomEventField.EVENT_NAME to CustomFieldMapping(null, Field.EVENT_NAME),
        CustomEventField.EVENT_TIME to CustomFieldMapping(null, Field.EVENT_TIME),
    )

    val standardEventNames: Map<String, StandardEventName> = mapOf(
        "fb_mobile_activate_app" to StandardEventName.ACTIVATE_APP,
        "fb_mobile_purchase" to StandardEventName.PURCHASE,
    )

    /** The event time is a whole number of seconds; other values pass unchanged. */
    fun transformValue(value: Any, key: String): Any? {
        if (key == CustomEventField.EVENT_TIME.rawValue) {
            return when (value) {
                is Number -> value.toLong()
                is String -> value.toLongOrNull()
                else -> null
            }
        }
        return value
    }
}
