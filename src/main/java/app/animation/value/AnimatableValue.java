package app.animation.value;

import anim.KeyframeAnimation;

import java.util.List;

/**
 * Keyframed value that either stays static or builds an animation.
 */
public interface AnimatableValue {
    boolean isStatic();
    List getKeyframes();
    KeyframeAnimation createKeyframe();
}
