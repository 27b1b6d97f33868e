package app.size

import app.entity.AlarmTime
import app.loader.Loader
import app.loader.LoaderFactory
import load.TargetSize
import java.io.File

/**
 * The remaining callbacks the adapter dispatcher serves, one per kind: the alarm screen's permission
 * request, an alarm edit confirmed, the loader factory's loader and the stream encoder's write.
 */
interface SizeListener {
    fun requestPermission()

    fun onDismissRequested(item: AlarmTime)

    fun build(factory: LoaderFactory): Loader

    fun encode(data: Any?, file: File, options: TargetSize?): Boolean
}
