package app.model

import java.io.Serializable

/** A medicine with the items (dose times) listed under it. */
class DayMedicine(@JvmField val medicine: Medicine?, @JvmField val items: List<Any>?) : Serializable
