/*
 * Binding for a LinearLayout root containing one LottieAnimationView, which mapBindings finds by
 * id into slot 1 and which is passed to AnimationBinding. It has no variables or LiveData:
 * onFieldChange never asks for a rebind, and setVariable reports every id as handled without
 * storing it. invalidateAll sets the single dirty bit and schedules a rebind, so
 * hasPendingBindings is true from construction until executeBindings first runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding extends AnimationBinding {

    public static final SparseIntArray IDS;

    public long mDirtyFlags;

    static {
        IDS = new SparseIntArray();
        IDS.put(2131362988, 1);
    }

    public LottieBinding(@NonNull View view, @NonNull DataBindingComponent object) {
        this(view, object, ViewDataBinding.mapBindings(object, view, 2, null, IDS));
    }

    private LottieBinding(View view, DataBindingComponent object, Object[] bindings) {
        super(object, view, (LottieAnimationView) bindings[1]);
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to push to views, so clearing the flag under the lock is the whole
            // bind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, @Nullable Object object, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }
}
