/*
 * Binds a text row to one CodedLabel variable with id 3: its subtitle goes to the label view and
 * its title to the text view, whose visibility depends on the title. setVariable marks bit 0x1 and
 * invalidateAll sets 0x2. executeBindings writes all three view properties whenever either bit is
 * set.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.CodedLabel;

public final class InformationTextItemBinding extends TextBaseBinding {

    /**
     * Always read and written under synchronized(this); it is -1 at construction and then 2 after
     * invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int index, Object obj) {
        boolean handled;
        // The value is stored in the inherited tag field after a cast to CodedLabel; any other
        // variable id is refused.
        if (3 == index) {
            this.tag = (CodedLabel) obj;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirty;
        int visibility;
        String subtitle;
        String title;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CodedLabel model = (CodedLabel) this.tag;
        // With no model both views get null text and the text view stays visible; with a model, a
        // title of "" gives GONE (8) and a title of "Info" gives VISIBLE (0).
        if ((dirty & 0x3L) != 0) {
            if (model != null) {
                title = model.title;
                subtitle = model.subtitle;
                // The title view is hidden when there is no title text
                visibility = ((title.length() == 0) ? 1 : 0) != 0 ? 8 : 0;
            } else {
                title = null;
                subtitle = null;
                visibility = 0;
            }
        } else {
            title = null;
            subtitle = null;
            visibility = 0;
        }
        if ((dirty & 0x3L) != 0) {
            // The subtitle goes to label and the title goes to text, so the pairing does not
            // follow the field names.
            TextViewBindingAdapter.setText(this.label, subtitle);
            TextViewBindingAdapter.setText((TextView) this.text, title);
            ((TextView) this.text).setVisibility(visibility);
        }
    }

    public InformationTextItemBinding(DataBindingComponent component, View view, TextView label, TextView text) {
        super(component, view, label, text);
    }

    // Inflated through the mapper: maps the layout's views and binds them to this object.
    public InformationTextItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private InformationTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the label, slot 1 the text and slot 0 the root LinearLayout, which is only
        // used here to reset its tag.
        this(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        ((TextView) this.text).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
