package app.theme

import android.content.res.Configuration
import app.binding2.AppContextHolder

/** Whether the app currently shows in the night (dark) theme. */
object ThemeMode {
    @JvmStatic
    fun isDarkMode(): Boolean {
        val uiMode = AppContextHolder.getContext().resources.configuration.uiMode
        return uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
