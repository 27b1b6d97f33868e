package load

import android.content.Context
import resource.DrawableResource
import java.security.MessageDigest

/** Changes a loaded resource to the requested size; its digest keys the cached result. */
interface Transformation {
    fun transform(context: Context, resource: DrawableResource, width: Int, height: Int): DrawableResource

    fun updateDigest(messageDigest: MessageDigest)
}
