/*
 * Base for the animated values, and also a Glide ModelLoaderFactory. A single untyped values field
 * holds whatever the caller supplied: a keyframe list for isStatic, getKeyframes and toString, a
 * FileLoader.FileOpener for build, or an ArrayDeque pool for enqueue. Each method casts values to
 * the type it expects, so calling a method that does not match the stored object throws
 * ClassCastException.
 */
package app.animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import component.AppComponent;

import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.airbnb.lottie.value.Keyframe;

import text.CharTable;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

public abstract class BaseValue implements AnimatableValue, ModelLoaderFactory {
    /**
     * toString prints keyframes only for type 0; the no-argument constructor sets type 2 for pool
     * use.
     */
    public final int type;
    public Object values;

    public BaseValue(Object obj, int type) {
        this.type = type;
        this.values = obj;
    }

    public abstract BaseKeyframeAnimation createKeyframe();

    @Override
    public boolean isStatic() {
        List list = (List) this.values;
        // An empty list counts as static, one keyframe is static only if that keyframe is, and two
        // or more keyframes are never static.
        return list.isEmpty() || (list.size() == 1 && ((Keyframe) list.get(0)).isStatic());
    }

    @Override
    public List getKeyframes() {
        return (List) this.values;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory holder) {
        // Each call wraps the stored opener in a new FileLoader.
        return new FileLoader((FileLoader.FileOpener) this.values);
    }

    @Override
    public void teardown() {
    }

    @Override
    public String toString() {
        // For type 0 an empty list prints as an empty string, and otherwise as "values=[...]";
        // other types use Object.toString.
        int i = this.type;
        switch (i) {
            case 0:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.values;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    // Keeps at most 20 pooled items.
    public void enqueue(AppComponent appComponent) {
        ArrayDeque arrayDeque = (ArrayDeque) this.values;
        // Once 20 items are queued, later items are dropped without error; nothing in this class
        // removes items.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(appComponent);
        }
    }

    /**
     * Starts an empty pool with initial capacity 20, which matches the enqueue limit.
     */
    public BaseValue() {
        this.type = 2;
        char[] chars = CharTable.CHARS;
        this.values = new ArrayDeque(20);
    }
}
