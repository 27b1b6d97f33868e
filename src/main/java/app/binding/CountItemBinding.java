/*
 * Binds one Session into a list row: the item's end time is formatted into tvValue and its
 * priority number into label, and a tap on the row hands the item to the view model's
 * chartLiveData. Setters OR bits into mDirtyFlags (0x1 view model, 0x2 item, 0x4 full refresh) and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * that depend on them. The constructor creates mCallback before invalidateAll, so the first pass,
 * which carries 0x4, can attach it to the root.
 */
package app.binding;

import app.listener.Listeners;
import app.entity.Session;
import app.binding2.AppUtilsKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.strings.StringDecoder;
import app.viewmodel.BloodPressureHistoryViewModel;
import app.binding2.Adapters;

public final class CountItemBinding extends TextBaseBinding implements Listeners.PositionCallback {
    /**
     * Maps view ids to slots in the array built by mapBindings; slots 3 and 4 are filled this way
     * but never kept in fields here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Listeners.PositionClickListener mCallback;
    public final ConstraintLayout mRoot;
    public final AppCompatTextView tvValue;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362860, 3);
        sViewsWithIds.put(2131362866, 4);
    }

    @Override
    public void executeBindings() {
        String valueOf = null;
        String l22 = null;
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a setter running during the pass adds
        // its bit to the cleared word and gets a later pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Session l2 = (Session) this.text;
        // 0x6 is the item bit 0x2 or the full-refresh bit 0x4; a view-model change (0x1) alone
        // affects no view here.
        if ((dirtyFlags & 0x6L) != 0) {

            int priority = 0;

            // With a null item, valueOf stays null and priority stays 0, so tvValue is cleared and
            // label shows "0".
            if (l2 != null) {

                String pattern = TextResolver.resolve("");
                valueOf = Adapters.AppUtilsKt.formatDate(l2.endTime, pattern);
                priority = l2.priority;
            }

            l22 = String.valueOf(priority);
        }

        // mCallback never changes, so it is attached only on the full-refresh pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mRoot.setOnClickListener(mCallback);
        }


        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(tvValue, valueOf);

            TextViewBindingAdapter.setText(this.label, l22);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 takes the view model and id 3 the item; any other id returns false so the caller
        // knows the value was not taken.
        if (11 == variableId) {

            this.tag = (BloodPressureHistoryViewModel) variable;
            synchronized(this) {
                // The view model is read only at tap time in onPositionSelected, so bit 0x1
                // matches no check in executeBindings.
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (3 == variableId) {

            setItem((Session) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onPositionSelected(int view) {
        // Reads the tag and item at tap time, not when bound, so a reused row reports the item it
        // shows now; nothing happens until a view model is set.
        BloodPressureHistoryViewModel viewModel = (BloodPressureHistoryViewModel) this.tag;
        Session level = (Session) this.text;
        if (viewModel != null) {
            viewModel.chartLiveData.setValue(level);
        }
    }

    public void setItem(Session Item) {
        this.text = Item;
        synchronized(this) {
                this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slot 0 is the root layout, slot 1 the label passed to the superclass, slot 2 tvValue;
     * clearing their tags undoes the markers mapBindings used to find them.
     */
    private CountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[1]
                );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvValue = (AppCompatTextView) bindings[2];
        this.tvValue.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback = new Listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    public CountItemBinding(View root, DataBindingComponent bindingComponent) {
        // 5 is the size of the bindings array: three tagged views plus the two id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

}
