/*
 * Holds typed references to a layout with four IconLabelBinding headers, a LinearLayout container
 * and a RecyclerView, plus a ScheduleViewModel slot. The constructor stores the views it is given
 * in final fields. It does not set viewModel, which stays null until assigned elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ScheduleViewModel;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {
    public final IconLabelBinding headerFour;
    public final IconLabelBinding headerOne;
    public final IconLabelBinding headerThree;
    public final IconLabelBinding headerTwo;
    public final LinearLayout container;
    public final RecyclerView listView;
    public ScheduleViewModel viewModel;

    public RecyclerHeaderBinding(DataBindingComponent component, View root, IconLabelBinding headerOneBinding, IconLabelBinding headerTwoBinding, IconLabelBinding headerThreeBinding, IconLabelBinding headerFourBinding, LinearLayout container, RecyclerView listView) {
        // The third argument reserves six observable local-field slots in ViewDataBinding.
        super((Object) component, root, 6);
        this.headerOne = headerOneBinding;
        this.headerTwo = headerTwoBinding;
        this.headerThree = headerThreeBinding;
        this.headerFour = headerFourBinding;
        this.container = container;
        this.listView = listView;
    }
}
