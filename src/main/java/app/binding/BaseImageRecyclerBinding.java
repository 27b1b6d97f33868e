/*
 * Abstract data-binding holder for a layout with an image, a RecyclerView and a caption. The
 * constructor stores the three views and points listViewHistory and textViewCaption1HistoryList at
 * the same RecyclerView and caption objects. mData and itemData are two independent
 * PreferenceViewModel slots left for the subclass to fill.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PreferenceViewModel;

public abstract class BaseImageRecyclerBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final RecyclerView listViewHistory;
    public final AppCompatTextView textViewCaption1HistoryList;
    public PreferenceViewModel mData;
    public final AppCompatImageView avatarView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView captionText;
    public PreferenceViewModel itemData;

    public BaseImageRecyclerBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageView avatarView, RecyclerView recyclerView, AppCompatTextView captionText) {
        // Reserves two observable local field slots for the subclass to track.
        super((Object) bindingComponent, root, 2);
        this.avatarView = avatarView;
        this.recyclerView = recyclerView;
        this.captionText = captionText;
        this.listViewHistory = this.recyclerView;
        this.textViewCaption1HistoryList = this.captionText;
    }
}
