package decoding

import android.graphics.Bitmap
import bitmaps.BitmapRecycler

/** A decoded bitmap and the pool it goes back to when recycled. */
class BitmapResource(val bitmap: Bitmap, val pool: BitmapRecycler) {
    fun get(): Bitmap = bitmap

    fun recycle() {
        pool.put(bitmap)
    }
}
