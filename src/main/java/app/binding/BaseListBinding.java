package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.entity.MeasurementRecord;
import app.viewmodel.ListViewModel;

public abstract class BaseListBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final RecyclerView listMedicationIteMedicationAdapter;
    public final TextView textViewEmptyMedicationList;

    public final RecyclerView listView;

    public final TextView emptyText;

    public MeasurementRecord dataModel;

    public ListViewModel itemModel;

    // The medicine row's variables under the names its binding class keeps them by.
    public ListViewModel mItemModel;

    public MeasurementRecord mDataModel;

    public BaseListBinding(DataBindingComponent component, View root, RecyclerView listView, TextView emptyText) {
        super((Object) component, root, 0);
        this.listView = listView;
        this.emptyText = emptyText;
        this.listMedicationIteMedicationAdapter = this.listView;
        this.textViewEmptyMedicationList = this.emptyText;
    }
}
