@file:JvmName("PrefDelegates")

package app.util

import app.binding2.PrefItem
import kotlin.reflect.KProperty

/**
 * Lets a PrefItem back a Kotlin property (`val x: Boolean by item`): reading loads the stored
 * value, writing saves it.
 */
@Suppress("UNCHECKED_CAST")
operator fun <T> PrefItem.getValue(thisRef: Any?, property: KProperty<*>): T = load() as T

operator fun <T> PrefItem.setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    save(value)
}
