/*
 * Abstract data-binding base for a row with an icon and four text views. Each text view is exposed
 * under two field names. It declares setters for a RecordViewModel, a ScaledItem and a Measurement
 * for subclasses to implement.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.ScaledItem;
import app.entity.Measurement;
import app.viewmodel.RecordViewModel;

  public abstract class ContentBinding extends ViewDataBinding{

    // The same views and values under the names the layout's binding class reads them by.
    public final TextView titleView;
    public final AppCompatTextView subtitleView;
    public final TextView valueView;
    public final TextView footerView;

        public ContentBinding(DataBindingComponent bindingComponent, View root_
        , AppCompatImageView icon

        , TextView startText

        , AppCompatTextView endText

        , TextView title

        , TextView subTitle
              ) {
            // Zero observed local fields are passed to ViewDataBinding.
            super((Object) bindingComponent, root_, 0);
                  this.icon = icon;
                  this.startText = startText;
                  this.endText = endText;
                  this.title = title;
                  this.subTitle = subTitle;
            // The aliases copy fields assigned just above, so these lines must stay after those
            // assignments.
            this.titleView = this.startText;
            this.subtitleView = this.endText;
            this.valueView = this.title;
            this.footerView = this.subTitle;
            }
          public final AppCompatImageView icon;
          public final TextView startText;
          public final AppCompatTextView endText;
          public final TextView title;
          public final TextView subTitle;
        /**
         * The abstract setters leave storage and rebinding to subclasses. The public fields below
         * are plain fields, and writing them triggers nothing.
         */
        public abstract void setViewModel(RecordViewModel viewModel);
        public abstract void setState(ScaledItem state);
        public abstract void setItem(Measurement item);

        public Measurement item;
        public ScaledItem state;
        public RecordViewModel viewModel;
    }
