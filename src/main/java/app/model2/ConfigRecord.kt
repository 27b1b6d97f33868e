/*
 * A serializable record of a start and end code, a label, three sides, a hint and extra text, in
 * which enabled is the only mutable field. The secondary constructor takes its arguments in
 * another order, sets enabled to false and fills extra with EventLabel.DEFAULT.value.
 */
package app.model2

import app.analytics.EventLabel
import java.io.Serializable

data class ConfigRecord(
    @JvmField val startCode: Int,
    @JvmField val endCode: Int,
    @JvmField val label: String,
    @JvmField val left: Int,
    @JvmField val right: Int,
    val bottom: Int,
    val hint: String,
    @JvmField var enabled: Boolean,
    val extra: String
) : Serializable {
    constructor(
        startCode: Int,
        label: String,
        endCode: Int,
        hint: String,
        left: Int,
        right: Int,
        bottom: Int
    ) : this(startCode, endCode, label, left, right, bottom, hint, false, EventLabel.DEFAULT.value)
}
