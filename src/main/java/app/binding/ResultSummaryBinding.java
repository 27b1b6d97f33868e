/*
 * Binds one TextStyle holder to three text views in a constraint layout: the holder's label, a
 * unit label from BloodPressureClassifier, and a value produced by convertReading and then
 * normalizeFloat. setVariable stores the holder and sets bit 1 of dirtyFlags, and invalidateAll
 * sets bit 2. executeBindings then takes and clears the flags under the lock and rewrites all
 * three views when either bit is set.
 */
package app.binding;

import app.model2.TextStyle;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ResultSummaryBinding extends BaseConstraintBinding {
    public long dirtyFlags;
    
    public ResultSummaryBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, constraintLayout, textView, textView2, textView3);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public ResultSummaryBinding(View root, DataBindingComponent bindingComponent) {
        // The count of 4 matches slots 0 to 3, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ResultSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 go in swapped order, so the second TextView argument is slot 3 and the
        // third is slot 2.
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // -1 marks everything dirty until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3 tested in executeBindings, so a full rebind rewrites all
            // three views even with no holder set.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int variableId, Object object, int n2) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object dataHolder) {
        boolean b;
        // Only id 3 is handled, and any other id returns false. A value for id 3 that isn't a
        // TextStyle throws ClassCastException.
        if (3 == variableId) {
            this.dataHolder = (TextStyle) dataHolder;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(3);
            super.requestRebind();
            b = true;
        } else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change marked while the
            // views are being written starts a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TextStyle dataHolder = this.dataHolder;
        long changed = dirtyFlags & 3L;
        String label = null;
        String unitLabel;
        String valueText;
        // With a null holder all three strings stay null and the views are cleared, as after
        // setVariable(3, null).
        if (changed != 0L && dataHolder != null) {
            unitLabel = app.binding2.BloodPressureClassifier.getUnitLabel();
            label = dataHolder.getLabel();
            float convertedValue = app.binding2.BloodPressureClassifier.convertReading(dataHolder.getWeight(), dataHolder.getSize(), null);
            valueText = String.valueOf(app.binding2.AppUtilsKt.normalizeFloat(convertedValue));
        } else {
            unitLabel = null;
            valueText = null;
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.nameText, label);
            TextViewBindingAdapter.setText(this.unitText, unitLabel);
            TextViewBindingAdapter.setText(this.valueText, valueText);
        }
    }
}
