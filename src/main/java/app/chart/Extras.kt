package app.chart

/**
 * The hidden-string decoder under the name the chart builders call it by
 * (Extras.StringDecoder.decode); it hands the work to app.strings.StringDecoder.
 */
object Extras {
    object StringDecoder {
        @JvmStatic
        fun decode(value: String): String = app.strings.StringDecoder.decode(value)
    }
}
