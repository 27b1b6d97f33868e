/*
 * Keyframe value whose mode picks which Lottie keyframe animation type is built from the same
 * keyframe list. The list is stored by BaseValue, so isStatic, getKeyframes and toString come from
 * there.
 */
package app.animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import java.util.List;

public final class ValueHolder extends BaseValue {
    /**
     * Fixed at construction; for example, mode 3 builds a PointKeyframeAnimation and mode 9 falls
     * through to TextKeyframeAnimation.
     */
    public final int mode;

    @Override
    public final BaseKeyframeAnimation createKeyframe() {
        // Modes 0 to 5 pick a specific animation; any other mode falls back to the text one.
        int i = this.mode;
        Object obj = this.values;
        switch (i) {
            case 0:
                return new ColorKeyframeAnimation((List) obj);
            case 1:
                return new GradientColorKeyframeAnimation((List) obj);
            case 2:
                return new IntegerKeyframeAnimation((List) obj);
            case 3:
                return new PointKeyframeAnimation((List) obj);
            case 4:
                return new ScaleKeyframeAnimation((List) obj);
            case 5:
                return new ShapeKeyframeAnimation((List) obj);
            default:
                return new TextKeyframeAnimation((List) obj);
        }
    }

    public ValueHolder(List list, int i) {
        // Passes type 0 to BaseValue, so toString always prints the keyframe list.
        super(list, 0);
        this.mode = i;
    }
}
