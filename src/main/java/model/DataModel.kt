package model

import java.io.Serializable

// One reading shown in a history row: the two values, the text under them and the ids of its tags.
// It travels to the record screen as an intent extra.
data class DataModel(
    @JvmField val primaryValue: Int,
    @JvmField val secondaryValue: Int,
    val displayText: String?,
    val tagIds: LongArray?
) : Serializable
