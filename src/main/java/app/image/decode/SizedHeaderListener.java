/*
 * Configures ImageDecoder once an image's header is known, using decode options read at
 * construction. It decides whether hardware bitmaps are allowed, may switch to a low-memory
 * format, and makes incomplete images fail. It scales the image to the requested size through a
 * ScaleStrategy and may set a target color space. A requested dimension of Integer.MIN_VALUE means
 * the source image's own size on that side.
 */
package app.image.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import compat.DecoderCompat;

import downsample.DecodeOptions;
import downsample.HardwareChecker;
import downsample.ScaleStrategy;

import load.ColorSpacePreference;
import load.DecodeFormat;
import load.Option;
import load.TargetSize;

public final class SizedHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final boolean allowHardware;
    public final ColorSpacePreference colorSpace;
    public final HardwareChecker hardwareChecker = HardwareChecker.getInstance();
    public final ScaleStrategy sizer;
    public final int requestedWidth;
    public final int requestedHeight;
    public final DecodeFormat strategy;

    /**
     * Runs during decoding, before pixels are produced, so every setting here applies to this
     * decode.
     */
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // The hardware choice depends only on the requested size and the option; for example,
        // Integer.MIN_VALUE reaches the checker as it is, not yet replaced by the source size.
        if (this.hardwareChecker.isAllowed(this.requestedWidth, this.requestedHeight, this.allowHardware, false)) {
            DecoderCompat.enableHardware(imageDecoder);
        } else {
            DecoderCompat.disableHardware(imageDecoder);
        }
        if (this.strategy == DecodeFormat.PREFER_RGB_565) {
            DecoderCompat.preferLowMemory(imageDecoder);
        }
        imageDecoder.setOnPartialImageListener(new PartialImageListener());
        Size size = imageInfo.getSize();
        int width = this.requestedWidth;
        // Integer.MIN_VALUE uses the source width, so only the other side constrains the scale.
        if (width == Integer.MIN_VALUE) {
            width = size.getWidth();
        }
        int height = this.requestedHeight;
        if (height == Integer.MIN_VALUE) {
            height = size.getHeight();
        }
        // The sizer is called with no null check, so the ScaleStrategy option must be present. A
        // 4000x3000 source with a factor of 0.25 rounds to a 1000x750 target.
        float f = this.sizer.getScaleFactor(size.getWidth(), size.getHeight(), width, height);
        int targetWidth = Math.round(size.getWidth() * f);
        int targetHeight = Math.round(size.getHeight() * f);
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(targetWidth, targetHeight);
        ColorSpacePreference preference = this.colorSpace;
        // With no color space preference, the decoder's default color space is left in place.
        if (preference != null) {
            int i = Build.VERSION.SDK_INT;
            if (i >= 28) {
                // Display P3 is chosen only when requested and the source reports a wide-gamut
                // color space; every other case falls back to sRGB.
                imageDecoder.setTargetColorSpace(ColorSpace.get(preference == ColorSpacePreference.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut() ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
            } else if (i >= 26) {
                imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }

    public SizedHeaderListener(int i, int i2, TargetSize targetSize) {
        this.requestedWidth = i;
        this.requestedHeight = i2;
        // If no decode format is set, the RGB_565 check fails and the default format stays.
        this.strategy = (DecodeFormat) targetSize.get(DecodeOptions.DECODE_FORMAT);
        this.sizer = (ScaleStrategy) targetSize.get(ScaleStrategy.OPTION);
        Option option = DecodeOptions.ALLOW_HARDWARE;
        // A missing ALLOW_HARDWARE option counts as false.
        this.allowHardware = targetSize.get(option) != null && ((Boolean) targetSize.get(option)).booleanValue();
        this.colorSpace = (ColorSpacePreference) targetSize.get(DecodeOptions.COLOR_SPACE);
    }
}
