/*
 * Looks up the UI mode service through the app-wide context holder afresh on every read.
 */
package app.device

import android.app.UiModeManager
import android.content.Context
import app.binding2.AppContextHolder

/** System services the viewability state reads. */
object DeviceState {
    @JvmStatic
    val uiModeManager: UiModeManager?
        get() = AppContextHolder.getContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
}
