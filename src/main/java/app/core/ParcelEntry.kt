package app.core

import android.os.Parcel
import android.view.View

/** The saved state of an animation view: which animation, where it stood, and how it repeats. */
class ParcelEntry(source: Parcel) : View.BaseSavedState(source) {
    var animationName: String? = null
    var progress = 0f
    var isPlaying = false
    var imageAssetsFolder: String? = null
    var repeatMode = 0
    var repeatCount = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(animationName)
        out.writeFloat(progress)
        out.writeInt(if (isPlaying) 1 else 0)
        out.writeString(imageAssetsFolder)
        out.writeInt(repeatMode)
        out.writeInt(repeatCount)
    }
}
