/*
 * Every pass reads the view model's selected-range and load-state LiveData and fills four text
 * views. Setting the view model or a change in either LiveData sets a dirty bit and requests a
 * rebind, but executeBindings does not test the bits.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CandleStickChart;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model2.DataPoint;
import app.model2.StatValues;
import app.viewmodel.HistoryViewModel;

/**
 * Binding of the chart_fragment layout (BloodPressureFragment, the blood-pressure screen). The screen itself
 * fills the candle chart and both lists and sets the click listeners; this class maps the views
 * (tags binding_1..12 under the root) and shows the chosen range and its three figures (systolic,
 * diastolic, pulse).
 */
public final class ChartFragmentBindingImpl extends ChartFragmentBinding {

    private long mDirtyFlags = -1L;

    public ChartFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        // Thirteen slots with no id map, so every view is found by its layout tag.
        this(component, root, mapBindings(component, root, 13, null, null));
    }

    private ChartFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root layout and slots 1 to 12 follow the superclass parameter order.
        // Reordering the tags in the layout without changing this list would cast the wrong views.
        super(component, root,
                (CandleStickChart) bindings[1],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[6],
                (TextView) bindings[7],
                (AppCompatTextView) bindings[8],
                (TextView) bindings[9],
                (AppCompatTextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind mark. Bit 1 is the view model and bits 4 and 8 are the two
            // LiveData slots.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 11, the HistoryViewModel, is accepted. Other ids return false with no change.
        if (11 != variableId) {
            return false;
        }
        this.viewModel = (HistoryViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The range (0) or its figures (1) changed
        synchronized (this) {
            // Slot 0 gives 4 << 0 = 4 and slot 1 gives 4 << 1 = 8. Returning true for every slot
            // makes the framework schedule a rebind on each change.
            this.mDirtyFlags |= 4L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are dropped unread, so each pass rebinds all four texts.
            this.mDirtyFlags = 0L;
        }
        HistoryViewModel vm = this.viewModel;
        LiveData<DataPoint> range = vm != null ? vm.getSelectedRange() : null;
        LiveData<Object> figures = vm != null ? vm.getLoadState() : null;
        // Registering null when there is no view model removes the observers on an earlier view
        // model's LiveData.
        updateLiveDataRegistration(0, range);
        updateLiveDataRegistration(1, figures);
        DataPoint point = range != null ? range.getValue() : null;
        // The load-state LiveData must hold a StatValues or null, since any other value makes this
        // cast throw during binding.
        StatValues values = figures != null ? (StatValues) figures.getValue() : null;
        TextViewBindingAdapter.setText(this.infoView, point != null ? point.getTitle() : null);
        // The three figures go through String.valueOf, so a first value of 120 shows "120". With
        // no figures the three views get null.
        TextViewBindingAdapter.setText(this.labelView, values != null ? String.valueOf(values.getValue1()) : null);
        TextViewBindingAdapter.setText(this.valueView, values != null ? String.valueOf(values.getValue2()) : null);
        TextViewBindingAdapter.setText(this.captionView, values != null ? String.valueOf(values.getValue3()) : null);
    }
}
