/*
 * Shows or hides one view according to a Boolean checked value: true makes it VISIBLE, and false
 * or null makes it GONE. setChecked stores the value, sets bit 0x1 in dirtyFlags and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock and updates the visibility when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class VisibilityBinding extends ToggleItemBinding {
  public long dirtyFlags = -1;

  /**
   * Maps one layout view id to slot 2, so mapBindings places that view at bindings[2].
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361865, 2);
  }
  public VisibilityBinding(View rootView, DataBindingComponent bindingComponent) {
    // Three slots: slot 0 is the root LinearLayout, slot 1 the view whose visibility is bound, and
    // slot 2 the view found by id.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, sViewsWithIds));
  }

  private VisibilityBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView,
        (LinearLayout) bindings[2],
        (View) bindings[1]
        );
    this.conView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    // Any other id returns false, telling the caller this layout has no such variable.
    if (8 == variableId) {
        setChecked((Boolean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

  @Override
  public final void setChecked(Boolean checked) {
    this.checked = checked;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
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
    int conViewVisibility = 0;
    Boolean checkedBoolean = null;
    boolean checkedValue = false;
    checkedBoolean = this.checked;

    if ((dirtyFlags & 0x3L) != 0) {

        // safeUnbox turns a null Boolean into false, so an unset checked hides the view instead of
        // throwing.
        checkedValue = ViewDataBinding.safeUnbox(checkedBoolean);
        if((dirtyFlags & 0x3L) != 0) {
            if(checkedValue) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read safeUnbox(checked) ? View.VISIBLE : View.GONE
            conViewVisibility = ((checkedValue) ? (View.VISIBLE) : (View.GONE));
    }
    // On the first pass after construction only 0x2 is set, which still applies the visibility, so
    // a null checked shows as GONE from the start.
    if ((dirtyFlags & 0x3L) != 0) {

        this.conView.setVisibility(conViewVisibility);
    }
}
}
