/*
 * Binds a Threshold row together with a PreferenceViewModel into six labels: the threshold's own
 * label, four range texts built from its min, max and target values, and an extra label shown only
 * for the threshold whose id is 4. Each range value goes through convertReading with the
 * threshold's level and the view model's value, then normalizeFloat. Bits: 0x1 threshold, 0x2 view
 * model, 0x4 full refresh. A tap on the row stores the threshold as the view model's range and
 * sets its loading LiveData to true.
 */
package app.binding;

import app.listener.Listeners;
import app.entity.Threshold;
import app.binding2.BloodPressureClassifier;
import app.binding2.AppUtilsKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.PreferenceViewModel;
import app.binding2.Adapters;

public final class RangeItemBinding extends TextRowsBinding implements Listeners.PositionCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Listeners.PositionClickListener mCallback;
    public final ConstraintLayout mRoot;
    /**
     * Replaced by 0x4 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362860, 7);
        sViewsWithIds.put(2131363340, 8);
        sViewsWithIds.put(2131363341, 9);
        sViewsWithIds.put(2131363342, 10);
        sViewsWithIds.put(2131363339, 11);
    }

    /**
     * The superclass gets slots 2, 6, 4, 3, 5 and 1, which become labelOne to labelSix in that
     * order; slots 7 to 11 come from sViewsWithIds and are not kept.
     */
    private RangeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[1]
                );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback = new Listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    public RangeItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    public void setViewModel(PreferenceViewModel Model) {
        this.detailModel = Model;
        synchronized(this) {
                this.mDirtyFlags |= 0x2L;
        }
        // Uses property id 11, the same id setVariable routes here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onPositionSelected(int view) {
        // Read at tap time; with no threshold bound, range is set to null and loading is still set
        // to true.
        PreferenceViewModel viewModel = this.detailModel;
        Threshold level = summaryModel;
        if (viewModel != null) {
            viewModel.range = level;
            viewModel.loading.setValue(true);
        }
    }

    @Override
    public void executeBindings() {
        String valueOf = null;
        Threshold maxValue = null;
        String maxValue1 = null;
        String levelLabel = null;
        int valueRanges = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Threshold level1 = this.summaryModel;
        PreferenceViewModel viewModel = this.detailModel;
        String maxValue2 = null;
        String valueRanges1 = null;
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (level1 != null) {

                    levelLabel = level1.getLabel();
                    maxValue = level1;
                }


                long l31 = 0;
                // A null threshold compares 0 with 4, so it counts as not id 4.
                boolean priority = (maxValue != null ? maxValue.id : l31) == 4;

                if ((dirtyFlags & 0x5L) != 0) {

                    dirtyFlags = priority ? (dirtyFlags | 0x10L) : (dirtyFlags | 0x8L);
                }


                // Id 4 shows labelOne (VISIBLE, 0); any other id or no threshold hides it (GONE,
                // 8).
                valueRanges = priority ? 0 : 8;
            }

            // The view model's value feeds every conversion and is 0 when no view model is set.
            int value = 0;
            if (viewModel != null) {
                value = viewModel.value;
            }

            // Runs for a threshold or view-model change. Example: if the converted min, max and
            // target format as 90, 120 and 140, labelFour shows "<90", labelThree "90~120",
            // labelFive "120~140" and labelTwo "≥140".
            if (level1 != null) {

                valueRanges1 = Adapters.AppUtilsKt.normalizeFloat(Adapters.BloodPressureClassifier.convertReading(level1.level, level1.maxValue, value)) + "~" + Adapters.AppUtilsKt.normalizeFloat(Adapters.BloodPressureClassifier.convertReading(level1.level, level1.targetValue, value));
                maxValue2 = "<" + Adapters.AppUtilsKt.normalizeFloat(Adapters.BloodPressureClassifier.convertReading(level1.level, level1.minValue, value));
                maxValue1 = "≥" + Adapters.AppUtilsKt.normalizeFloat(Adapters.BloodPressureClassifier.convertReading(level1.level, level1.targetValue, value));
                valueOf = Adapters.AppUtilsKt.normalizeFloat(Adapters.BloodPressureClassifier.convertReading(level1.level, level1.minValue, value)) + "~" + Adapters.AppUtilsKt.normalizeFloat(Adapters.BloodPressureClassifier.convertReading(level1.level, level1.maxValue, value));
            }
        }


        // mCallback never changes, so it is attached only on the full-refresh pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mRoot.setOnClickListener(mCallback);
        }


        // labelOne's visibility and labelSix's text depend only on the threshold, so a view-model
        // change alone leaves them as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            this.labelOne.setVisibility(valueRanges);


            TextViewBindingAdapter.setText(labelSix, levelLabel);
        }


        // These four texts depend on both variables, so any of the three bits rewrites them; a
        // null threshold clears all four.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(labelTwo, maxValue1);
            TextViewBindingAdapter.setText(labelThree, valueOf);
            TextViewBindingAdapter.setText(labelFour, maxValue2);
            TextViewBindingAdapter.setText(this.labelFive, valueRanges1);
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
        // Id 3 takes the threshold and id 11 the view model; any other id returns false.
        if (3 == variableId) {

            this.summaryModel = (Threshold) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else if (11 == variableId) {

            setViewModel((PreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
