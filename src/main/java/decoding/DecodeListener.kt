package decoding

import android.graphics.Bitmap
import bitmaps.BitmapRecycler
import java.io.IOException

/** Told when a decode has read the image bounds and when it has produced its bitmap. */
interface DecodeListener {
    fun onBoundsObtained()

    @Throws(IOException::class)
    fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapRecycler)
}
