/*
 * Binding for a card layout with an action button, a card view, two frame containers, an icon and
 * two text views. It maps those views by id but binds no variables, so content and clicks are set
 * by the code holding the binding.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public final class CardItemBindingImpl extends CardItemBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids fill slots 1 to 7, and the root LinearLayout takes slot 0 by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362455, 1);
        sViewsWithIds.put(2131362848, 2);
        sViewsWithIds.put(2131362672, 3);
        sViewsWithIds.put(2131363620, 4);
        sViewsWithIds.put(2131363555, 5);
        sViewsWithIds.put(2131362678, 6);
        sViewsWithIds.put(2131362412, 7);
    }

    public CardItemBindingImpl(DataBindingComponent bindingComponent,
                        @androidx.annotation.NonNull View root,
                        AppCompatButton actionButton,
                        CardView cardView,
                        FrameLayout container,
                        FrameLayout startContainer,
                        AppCompatImageView startIcon,
                        TextView startText,
                        TextView title) {
        // Hands the already-located views to the superclass; on its own this constructor does no
        // mapping, tag clearing or first rebind.
        super(bindingComponent, root, actionButton, cardView, container, startContainer, startIcon, startText, title);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public CardItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass out of order: 7 is the action button, 1 the card, 3 the
        // container, 6 the start container, 2 the icon, 5 the start text and 4 the title. The id
        // map and this order must change together.
        this(bindingComponent, root, (AppCompatButton) bindings[7], (CardView) bindings[1], (FrameLayout) bindings[3], (FrameLayout) bindings[6], (AppCompatImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No initializer, so it is 0 until the mapping constructor sets -1 and then 1 through
     * invalidateAll.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        // Only clears the pending flag; nothing is written to the views.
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
        // Reports success for any id without storing the value.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending so hasPendingBindings is true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
