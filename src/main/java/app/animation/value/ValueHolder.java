package app.animation.value;

import anim.IndexedKeyframeAnimation;
import anim.KeyframeAnimation;
import anim.ListKeyframeAnimation;
import anim.TypedKeyframeAnimation;

import java.util.List;

public final class ValueHolder extends BaseValue {
    public final int mode;

    @Override
    public final KeyframeAnimation createKeyframe() {
        // Modes 0 to 5 pick a specific animation; any other mode falls back to
        // IndexedKeyframeAnimation with variant 2.
        int i = this.mode;
        Object obj = this.values;
        switch (i) {
            case 0:
                return new IndexedKeyframeAnimation((List) obj, 0);
            case 1:
                return new TypedKeyframeAnimation((List) obj, 0);
            case 2:
                return new IndexedKeyframeAnimation((List) obj, 1);
            case 3:
                return new TypedKeyframeAnimation((List) obj, 1);
            case 4:
                return new TypedKeyframeAnimation((List) obj, 2);
            case 5:
                return new ListKeyframeAnimation((List) obj);
            default:
                return new IndexedKeyframeAnimation((List) obj, 2);
        }
    }

    public ValueHolder(List list, int i) {
        // Type 0 is always passed, so toString prints the keyframe values.
        super(list, 0);
        this.mode = i;
    }
}
