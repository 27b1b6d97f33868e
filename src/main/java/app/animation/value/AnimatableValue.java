/*
 * Contract for animated property values: static check, raw keyframes, and building the matching
 * keyframe animation.
 */
package app.animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    boolean isStatic();
    List getKeyframes();
    BaseKeyframeAnimation createKeyframe();
}
