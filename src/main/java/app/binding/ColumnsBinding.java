/*
 * Binds a CodedLabel to two text views inside a ConstraintLayout: label shows the subtitle and
 * text shows the title. The text view is hidden when the title is empty. The static table lets
 * mapBindings place views that have ids but no bindings into slots 3 to 27 of its 28-slot array.
 * Dirty bit 1 marks a new CodedLabel from setVariable and bit 2 a full rebind from invalidateAll.
 * executeBindings redraws both views when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.CodedLabel;

public final class ColumnsBinding extends TextBaseBinding {
    /**
     * Maps view ids to binding slots for views that carry ids but no binding expressions; this
     * class itself reads only slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362482, 3);
        sViewsWithIds.put(2131362498, 4);
        sViewsWithIds.put(2131362899, 5);
        sViewsWithIds.put(2131363621, 6);
        sViewsWithIds.put(2131363536, 7);
        sViewsWithIds.put(2131362499, 8);
        sViewsWithIds.put(2131362900, 9);
        sViewsWithIds.put(2131363622, 10);
        sViewsWithIds.put(2131363537, 11);
        sViewsWithIds.put(2131362500, 12);
        sViewsWithIds.put(2131362901, 13);
        sViewsWithIds.put(2131363623, 14);
        sViewsWithIds.put(2131363538, 15);
        sViewsWithIds.put(2131362501, 16);
        sViewsWithIds.put(2131362902, 17);
        sViewsWithIds.put(2131363624, 18);
        sViewsWithIds.put(2131363539, 19);
        sViewsWithIds.put(2131362502, 20);
        sViewsWithIds.put(2131362903, 21);
        sViewsWithIds.put(2131363625, 22);
        sViewsWithIds.put(2131363540, 23);
        sViewsWithIds.put(2131362503, 24);
        sViewsWithIds.put(2131362904, 25);
        sViewsWithIds.put(2131363626, 26);
        sViewsWithIds.put(2131363541, 27);
    }

    public ColumnsBinding(View root, DataBindingComponent bindingComponent) {
        // The count 28 covers slot 0 for the root, slots 1 and 2 for the two text views, and the
        // 25 table entries.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 28, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ColumnsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        // Overwritten with 2 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.label.setTag((Object) null);
        ((TextView) this.text).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CodedLabel codedLabel = (CodedLabel) this.tag;
        // Mask 3 is bit 1 or bit 2. After setVariable alone the flags are 1 and 1 & 3 = 1, so both
        // views are redrawn.
        long dirtyFlags2 = dirtyFlags & 3;
        String stringTitleText = null;
        String stringSubtitleText = null;
        int textVisibility = 0;
        if (dirtyFlags2 != 0) {
            // A null CodedLabel leaves both strings null, so both views get no text and text stays
            // visible.
            if (codedLabel != null) {
                stringTitleText = codedLabel.title;
                stringSubtitleText = codedLabel.subtitle;
            }
            boolean empty;
            // A null title does not count as empty. A title of null leaves text visible with no
            // text, while a title of "" hides it.
            if (stringTitleText != null) {
                empty = stringTitleText.isEmpty();
            } else {
                empty = false;
            }
            if (dirtyFlags2 != 0) {
                // Branch bits 8 and 4 are recorded but never tested afterwards.
                dirtyFlags |= empty ? 8L : 4L;
            }
            // an empty title hides the text view
            if (empty) {
                textVisibility = 8;
            }
        }
        // Visibility is set on every redraw, so a title that turns non-empty shows text again with
        // textVisibility 0.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.label, stringSubtitleText);
            TextViewBindingAdapter.setText((TextView) this.text, stringTitleText);
            ((TextView) this.text).setVisibility(textVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        if (3 != variableId) {
            return false;
        }
        // Other ids return false above; a value that is not a CodedLabel throws ClassCastException
        // here.
        this.tag = (CodedLabel) value;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
        return true;
    }
}
