/*
 * Glide transformation that changes nothing: transform returns the resource it was given, and the
 * digest gets no bytes.
 */
package app.image.decode;

import android.content.Context;

import resource.DrawableResource;

import java.security.MessageDigest;

import load.Transformation;

public final class IdentityTransform implements Transformation {
    /**
     * A shared instance; the class has no state to keep apart.
     */
    public static final IdentityTransform instance = new IdentityTransform();

    @Override
    public final DrawableResource transform(Context context, DrawableResource drawableResource, int width, int height) {
        // The requested width and height are ignored.
        return drawableResource;
    }

    /**
     * Adds nothing to the digest, so cache keys are not changed by this transformation.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }
}
