package app.model

import java.io.Serializable

/** A medicine plan as its list row shows it: name, title and note, dose and count, its date span. */
class Medicine(
    @JvmField val name: String?,
    @JvmField val title: String?,
    val description: String?,
    @JvmField val dose: Int,
    @JvmField val count: Int,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long
) : Serializable
