package decoding

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Writes a bitmap resource to a cache file as PNG (bitmaps with alpha) or JPEG. */
class BitmapEncoder(private val quality: Int) {
    fun encode(resource: BitmapResource, file: File, options: load.TargetSize): Boolean {
        val bitmap = resource.get()
        val format = if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return try {
            FileOutputStream(file).use { bitmap.compress(format, quality, it) }
        } catch (e: IOException) {
            false
        }
    }
}
