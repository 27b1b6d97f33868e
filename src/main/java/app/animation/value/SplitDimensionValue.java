package app.animation.value;

import anim.ItemSelectListener;
import anim.KeyframeAnimation;
import anim.SplitDimensionAnimation;

import java.util.List;

public final class SplitDimensionValue implements AnimatableValue {
    public final ValueList xValue;
    public final ValueList yValue;

    @Override
    public final boolean isStatic() {
        // Static only when both axes are static.
        return xValue.isStatic() && yValue.isStatic();
    }

    @Override
    public final List getKeyframes() {
        // X and y keyframes are kept apart, so there is no single list to return.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final KeyframeAnimation createKeyframe() {
        KeyframeAnimation xAnimation = xValue.createKeyframe();
        KeyframeAnimation yAnimation = yValue.createKeyframe();

        // These casts hold because ValueList.createKeyframe always returns an ItemSelectListener.
        ItemSelectListener xItems = (ItemSelectListener) xAnimation;
        ItemSelectListener yItems = (ItemSelectListener) yAnimation;

        return new SplitDimensionAnimation(xItems, yItems);
    }

    public SplitDimensionValue(ValueList xValue, ValueList yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }
}
