/*
 * Holds the views of a fragment layout together with a MedicationViewModel variable for data
 * binding. The constructor stores each view it is handed in a public final field, matched by
 * parameter position. The viewModel field is not set here and starts null.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MedicationViewModel;

public abstract class FragmentBaseBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final ConstraintLayout rootLayout;

    public final AppCompatEditText inputField;

    public final AppCompatEditText secondInputField;

    public final AppCompatImageView iconImage;

    public final LinearLayoutCompat toggleLayout;

    public final RecyclerView listView;

    public final RecyclerView gridView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView footerText;

    public final View dividerView;

    /**
     * Nothing in this class assigns this field, so code that reads it must allow for null.
     */
    public MedicationViewModel viewModel;

    public FragmentBaseBinding(DataBindingComponent component, View view, AppCompatButton btnImport, ConstraintLayout container, AppCompatEditText startDateSingle, AppCompatEditText endDateMulti, AppCompatImageView imageBack, LinearLayoutCompat layoutTags, RecyclerView recyclerView, RecyclerView rvTags, AppCompatTextView tvEventName, AppCompatTextView tvImportTitle, AppCompatTextView hourTextView, View spacerFlexible) {
        // The 4 is the number of local observable field slots, indices 0 to 3, that this binding
        // can track.
        super((Object) component, view, 4);
        // Parameters map to fields by position, not by name: btnImport becomes actionButton and
        // startDateSingle becomes inputField. Reordering the arguments would silently rewire the
        // fields.
        this.actionButton = btnImport;
        this.rootLayout = container;
        this.inputField = startDateSingle;
        this.secondInputField = endDateMulti;
        this.iconImage = imageBack;
        this.toggleLayout = layoutTags;
        this.listView = recyclerView;
        this.gridView = rvTags;
        this.titleText = tvEventName;
        this.subtitleText = tvImportTitle;
        this.footerText = hourTextView;
        this.dividerView = spacerFlexible;
    }
}
