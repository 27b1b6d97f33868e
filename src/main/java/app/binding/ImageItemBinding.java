/*
 * Binds one ConfigRecord to a list item. It sets the icon image, two background resources and the
 * label text, shows or hides a second image, and routes a click on the root layout to the view
 * model's select call. Setters record each change as a bit in dirtyFlags (0x1 view model, 0x2
 * record, 0x4 full refresh) and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views they cover. A click reads the current view model
 * and record when it happens, so clicks need no rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.ConfigRecord;
import app.viewmodel.BaseChartViewModel;

public final class ImageItemBinding extends BaseImageTextBinding implements BindingCallbacks.Listener {
  /**
   * Bit set of pending changes; the constructor ends with invalidateAll, which replaces this start
   * value with 0x4.
   */
  public long dirtyFlags = -1;

  public final LinearLayout mboundView0;

  public final ConstraintLayout conImage;

  public final AppCompatImageView mboundView2;

  public final BindingCallbacks.ClickCallback clickListener;

  public ImageItemBinding(View rootView, DataBindingComponent bindingComponent) {
    // mapBindings fills five slots; the base class takes slots 4 and 3, and this class keeps slots
    // 0 to 2.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, null));
  }

  private ImageItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView,
        (AppCompatImageView) bindings[4],
        (TextView) bindings[3]
        );
    this.conImg.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.conImage = (ConstraintLayout) bindings[1];
    this.conImage.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.title.setTag(null);
    setRootTag(rootView);
    // listeners
    this.clickListener = new BindingCallbacks.ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: only the full-refresh bit remains, and executeBindings treats
        // it as both the record and the click listener needing to be applied.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // A view model change alone sets 0x1, which no view update in executeBindings checks; the new
    // value takes effect on the next click.
    if (11 == variableId) {
        this.itemHolder = (BaseChartViewModel) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    else if (3 == variableId) {
        setItem((ConfigRecord) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

  public final void setItem(ConfigRecord item) {
    this.statusHolder = item;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int conImageBackground = 0;
    int titleBackground = 0;
    boolean statusHolderEnabled = false;
    int mboundView2Visibility = 0;
    String statusHolderLabel = null;
    int conImgResource = 0;
    // The field is copied into a local once, so every read below sees the same record.
    ConfigRecord statusHolder = this.statusHolder;

    if ((dirtyFlags & 0x6L) != 0) {

        // With a null record every value keeps its default, so the views get resource 0, no label,
        // and a GONE second image.
        if (statusHolder != null) {
            // read statusHolder.right
            titleBackground = statusHolder.right;
            // read statusHolder.label
            statusHolderLabel = statusHolder.label;
            // read statusHolder.enabled
            statusHolderEnabled = statusHolder.enabled;
            // read statusHolder.endCode
            conImgResource = statusHolder.endCode;
            // read statusHolder.left
            conImageBackground = statusHolder.left;
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(statusHolderEnabled) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


            // read statusHolder.enabled ? View.VISIBLE : View.GONE
            mboundView2Visibility = ((statusHolderEnabled) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.conImg.setImageResource(conImgResource);
        this.conImage.setBackgroundResource(conImageBackground);
        this.mboundView2.setVisibility(mboundView2Visibility);
        this.title.setBackgroundResource(titleBackground);
        TextViewBindingAdapter.setText(this.title, statusHolderLabel);
    }
    // The listener is attached only on a full refresh, which the constructor triggers, so it is
    // set once unless invalidateAll runs again.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView0.setOnClickListener(clickListener);
    }
}

    @Override
    public final void onClick(int sourceId) {
        BaseChartViewModel itemHolder = this.itemHolder;
        ConfigRecord statusHolder = this.statusHolder;

        // With no view model the click is dropped; the record is passed as it is and may be null.
        if (itemHolder != null) {
            itemHolder.select(statusHolder);
        }
    }
}
