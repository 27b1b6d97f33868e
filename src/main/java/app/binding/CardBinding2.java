package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public final class CardBinding2 extends CardItemBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362455, 1);
        sViewsWithIds.put(2131362848, 2);
        sViewsWithIds.put(2131362672, 3);
        sViewsWithIds.put(2131363620, 4);
        sViewsWithIds.put(2131363555, 5);
        sViewsWithIds.put(2131362678, 6);
        sViewsWithIds.put(2131362412, 7);
    }

    public CardBinding2(DataBindingComponent bindingComponent,
                        @androidx.annotation.NonNull View root,
                        AppCompatButton actionButton,
                        CardView cardView,
                        FrameLayout container,
                        FrameLayout startContainer,
                        AppCompatImageView startIcon,
                        TextView startText,
                        TextView title) {
        super(bindingComponent, root, actionButton, cardView, container, startContainer, startIcon, startText, title);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
