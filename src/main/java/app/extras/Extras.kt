package app.extras

import app.chart.ActivityStack

/** App-wide helpers: the stack of open activities, and the hidden strings under this name. */
object Extras {
    /** The activities that are open now (ActivityStack's own holder; events.ActivityCallbacks fills it). */
    @JvmStatic
    fun activityStack(): ActivityStack = ActivityStack.holder.value

    /** Hidden strings: each hands its argument back unchanged, as app.strings.StringDecoder does. */
    @JvmStatic
    fun decode(value: String): String = app.strings.StringDecoder.decode(value)

    @JvmStatic
    fun emptyString(value: String): String = app.strings.StringDecoder.decode(value)

    @JvmStatic
    fun resolveKeyword(value: String): String = app.strings.StringDecoder.decode(value)

    /** Reached as Extras.StringDecoder.decode(..). */
    object StringDecoder {
        @JvmStatic
        fun decode(value: String): String = app.strings.StringDecoder.decode(value)
    }
}
