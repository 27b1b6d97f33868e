/*
 * Shows a short toast of a string resource, using the application context from AppContextHolder.
 */
package util

import android.widget.Toast
import app.binding2.AppContextHolder

object Toasts {
    @JvmStatic
    fun show(resId: Int) {
        Toast.makeText(AppContextHolder.getContext(), resId, Toast.LENGTH_SHORT).show()
    }
}
