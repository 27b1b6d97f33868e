/*
 * Holds a group of animatable properties for a shape layer: a shape source, fill, stroke, trim,
 * opacity and the rotation, position, scale and anchor transforms. It plugs into Lottie as a
 * ContentModel, but gives Lottie no drawing content.
 */
package app.animation.value;

import app.chart.TranscoderRegistry;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.animation.content.Content;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.model.content.ContentModel;

public final class AnimatableShape implements ContentModel {
    /**
     * All nine fields are stored exactly as passed, with no null checks.
     */
    public final TranscoderRegistry shape;
    public final AnimatableValue fill;
    public final ValueHolder stroke;
    public final ValueList trim;
    public final ValueHolder opacity;
    public final ValueList rotation;
    public final ValueList position;
    public final ValueList scale;
    public final ValueList anchor;

    @Override
    public final Content toContent(LottieDrawable lottieDrawable, LottieComposition composition, BaseLayer baseLayer) {
        // Always returns null, so Lottie gets no Content from this model for any layer.
        return null;
    }

    public AnimatableShape(TranscoderRegistry shape, AnimatableValue fill, ValueHolder stroke, ValueList trim, ValueHolder opacity,
                           ValueList rotation, ValueList position, ValueList scale, ValueList anchor) {
        this.shape = shape;
        this.fill = fill;
        this.stroke = stroke;
        this.trim = trim;
        this.opacity = opacity;
        this.rotation = rotation;
        this.position = position;
        this.scale = scale;
        this.anchor = anchor;
    }
}
