/*
 * Runs one of two jobs chosen by the constructor: a locked maintenance pass over a ClearTask,
 * returning null, or a snapshot of a View returned as a Base64 JPEG string.
 */
package app.cache

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class ViewSnapshotTask : Callable<Any?> {
  val adType: Int
  val store: ClearTask?
  val contentViewWeakReference: WeakReference<View?>?

  constructor(adStore: ClearTask) {
    adType = 0
    store = adStore
    contentViewWeakReference = null
  }

  /**
   * Captures [contentView] as a Base64-encoded JPEG when called.
   */
  constructor(contentView: View) {
    adType = 1
    store = null
    contentViewWeakReference = WeakReference(contentView)
  }

  override fun call(): Any? {
    if (adType == 0) {
      // Locking on the store keeps this pass from interleaving with other code that synchronizes
      // on the same object; a reset also sets counter back to 0.
      synchronized(store!!) {
        if (store!!.handle != null) {
          store!!.update()
          if (store!!.needsReset()) {
            store!!.reset()
            store!!.counter = 0
          }
        }
      }
    } else {
      val view = contentViewWeakReference!!.get()
      // A view that has been garbage collected, or has zero width or height, yields an empty
      // string instead of a bitmap.
      if (view != null && view.width != 0 && view.height != 0) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        view.draw(Canvas(bitmap))
        val output = ByteArrayOutputStream()
        // Quality 10 of 100 trades detail for size, and NO_WRAP emits the Base64 text without line
        // breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, output)
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
      }

      return ""
    }

    return null
  }
}
