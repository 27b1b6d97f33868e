package app.storage

import android.content.Context

/**
 * The application context kept for later work, with room for [capacity] entries of it.
 */
class ContextStore(context: Context, val capacity: Int) {
    val context: Context = context.applicationContext ?: context
}
