/*
 * Holds the views of a screen with a header, a content area, a footer, four RecyclerViews and four
 * status text views, for a binding that declares five local observable fields. The constructor
 * stores each view once and then exposes several of them a second time under alias fields, so both
 * names refer to the same view object. The HealthSummaryViewModel field is public and mutable, and
 * the constructor leaves it unset.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.HealthSummaryViewModel;

public abstract class ScreenContentBinding extends ViewDataBinding {

    // The same views under the names the alarm list screen (RecordListFragment) reads them by.
    public final RecyclerView alarmList;
    public final RecyclerView medicineList;
    public final RecyclerView measureList;
    public final RecyclerView customList;
    public final AppCompatTextView addButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final RecyclerView tertiaryList;
    public final RecyclerView quaternaryList;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView loadingText;
    public final AppCompatTextView errorText;
    public final AppCompatTextView retryText;
    /**
     * Not assigned by the constructor, so it is null until some other code sets it.
     */
    public HealthSummaryViewModel includedBinding;

    public ScreenContentBinding(
            DataBindingComponent bindingComponent, View root, ConstraintLayout headerLayout,
            ConstraintLayout contentLayout, RelativeLayout footerLayout,
            RecyclerView primaryList, RecyclerView secondaryList,
            RecyclerView tertiaryList, RecyclerView quaternaryList,
            AppCompatTextView emptyText,
            AppCompatTextView loadingText, AppCompatTextView errorText,
            AppCompatTextView retryText) {
        // The 5 is the number of local observable fields that the binding will track.
        super((Object) bindingComponent, root, 5);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        this.quaternaryList = quaternaryList;
        this.emptyText = emptyText;
        this.loadingText = loadingText;
        this.errorText = errorText;
        this.retryText = retryText;
        // Each alias is read from a field assigned above, so these lines must follow those
        // assignments; moving them earlier would leave the aliases null.
        this.alarmList = this.primaryList;
        this.medicineList = this.secondaryList;
        this.measureList = this.tertiaryList;
        this.customList = this.quaternaryList;
        // addButton and retryText are the same view, so a change made through one name shows under
        // the other.
        this.addButton = this.retryText;
    }
}
