package imaging

import android.graphics.Bitmap
import bitmaps.BitmapRecycler

/** Told when a bitmap has been decoded. */
interface BitmapDecodeListener {
    fun onBitmapDecoded(bitmap: Bitmap?, recycler: BitmapRecycler?)
}
