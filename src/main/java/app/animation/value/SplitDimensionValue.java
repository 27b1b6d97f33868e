/*
 * Animates a position whose x and y coordinates have separate keyframe lists. It is static only
 * when both axes are, and it builds one path animation from a float animation for each axis.
 */
package app.animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import java.util.List;

public final class SplitDimensionValue implements AnimatableValue {
    public final ValueList xValue;
    public final ValueList yValue;

    @Override
    public final boolean isStatic() {
        // A single animated axis makes the whole value non-static.
        return xValue.isStatic() && yValue.isStatic();
    }

    @Override
    public final List getKeyframes() {
        // The two axes have no combined keyframe list, so callers must use createKeyframe instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final BaseKeyframeAnimation createKeyframe() {
        // x and y get separate animations, so each axis keeps its own keyframe timing.
        BaseKeyframeAnimation xAnimation = xValue.createKeyframe();
        BaseKeyframeAnimation yAnimation = yValue.createKeyframe();

        // These casts hold because ValueList.createKeyframe always returns a FloatKeyframeAnimation.
        FloatKeyframeAnimation xItems = (FloatKeyframeAnimation) xAnimation;
        FloatKeyframeAnimation yItems = (FloatKeyframeAnimation) yAnimation;

        return new SplitDimensionPathKeyframeAnimation(xItems, yItems);
    }

    public SplitDimensionValue(ValueList xValue, ValueList yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }
}
