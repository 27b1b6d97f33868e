package bitmaps

import android.graphics.Bitmap

/** Takes back bitmaps that are no longer drawn. */
interface BitmapRecycler {
    fun put(bitmap: Bitmap)
}
