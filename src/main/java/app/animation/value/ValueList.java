/*
 * Keyframe value that always animates as floats. SplitDimensionValue depends on this when it casts
 * each axis.
 */
package app.animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.List;

public final class ValueList extends BaseValue {
    @Override
    public final BaseKeyframeAnimation createKeyframe() {
        return new FloatKeyframeAnimation((List) this.values);
    }

    public ValueList(Object obj, int i) {
        // The type is passed through unchanged, so toString prints the keyframes only when it is
        // 0.
        super(obj, i);
    }
}
