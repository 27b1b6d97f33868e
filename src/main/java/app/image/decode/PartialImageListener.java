/*
 * Returning false from onPartialImage makes ImageDecoder fail on incomplete data instead of
 * returning a partly decoded image.
 */
package app.image.decode;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
