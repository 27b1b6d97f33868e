/*
 * Holds six text views of a layout plus PreferenceViewModel and Threshold variables, with no
 * binding logic of its own.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.entity.Threshold;
import app.viewmodel.PreferenceViewModel;

public abstract class TextRowsBinding extends ViewDataBinding {
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final AppCompatTextView labelSix;
    /**
     * detailModel and summaryModel both start null, since nothing in this class assigns them.
     */
    public PreferenceViewModel detailModel;
    public Threshold summaryModel;

    public TextRowsBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix) {
        // No local fields are observed, so nothing here ever schedules a rebind.
        super((Object) dataBindingComponent, view, 0);
        // The labels are stored in parameter order, labelOne through labelSix.
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }
}
