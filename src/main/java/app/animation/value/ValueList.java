package app.animation.value;

import anim.ItemSelectListener;
import anim.KeyframeAnimation;

import java.util.List;

public final class ValueList extends BaseValue {
    @Override
    public final KeyframeAnimation createKeyframe() {
        // Requires values to be a List of keyframes.
        return new ItemSelectListener((List) this.values);
    }

    public ValueList(Object obj, int i) {
        super(obj, i);
    }
}
