package com.facebook.appevents;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.ByteArrayOutputStream;

import load.TargetSize;
import resource.DrawableResource;

/**
 * The app's image code that sits in this package: the bitmap half of turning a loaded drawable
 * into bytes. The bitmap is compressed (JPEG, full quality) and its resource given back.
 */
public final class uuu {
    public DrawableResource LLL(BitmapResource toTranscode, TargetSize options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(Bitmap.CompressFormat.JPEG, 100, os);
        toTranscode.recycle();
        byte[] bytes = os.toByteArray();
        return () -> bytes;
    }
}
