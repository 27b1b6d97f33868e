package app.prefs

import app.binding2.PrefItem
import kotlin.properties.ReadOnlyProperty

/** A Boolean property read from a stored flag each time it is read. */
fun booleanPref(item: PrefItem): ReadOnlyProperty<Any?, Boolean> =
    ReadOnlyProperty { _, _ -> item.load() as Boolean }
