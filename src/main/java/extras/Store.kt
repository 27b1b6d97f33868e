package extras

import app.binding2.AppContextHolder
import java.io.File

/** Where model and rule files are kept: the app's files directory. */
object Store {

    @JvmStatic
    fun directory(): File = AppContextHolder.getContext().filesDir
}
