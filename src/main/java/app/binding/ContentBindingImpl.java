/*
 * Binds one measurement row. A ScaledItem state supplies the icon, texts and level shown. A
 * RecordViewModel and a Measurement item are only kept for the row click, which opens the
 * edit-detail screen for that item. Each setter sets its dirty bit and requests a rebind.
 * executeBindings refreshes the views only when the state changed or on a full rebind, and it
 * attaches the click listener on a full rebind.
 */
package app.binding;

import app.binding.BindingCallbacks.ClickCallback;
import app.binding.BindingCallbacks.ClickCallback2;
import app.strings.ExtrasKeys;
import app.strings.StringDecoder;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.BloodPressureClassifier;
import app.entity.Measurement;
import app.model2.ScaledItem;
import app.ui2.IntentViewModel;
import app.viewmodel.RecordViewModel;

import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.EditDetailListActivity;

public final class ContentBindingImpl extends ContentBinding implements ClickCallback2 {
    /**
     * Only the content layout is mapped by id, to slot 6. Slots 0 to 5 are found by tag.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public final ClickCallback clickListener;
    public long dirtyFlags;
    public final LinearLayout container;

    static {
        sViewIds.put(R.id.contentLayout, 6);
    }

    public ContentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 2 is the icon, 5 the subtitle, 3 the value, 4 the footer and 1 the title, all
        // passed to the superclass in that order.
        super(bindingComponent, root, (AppCompatImageView)views[2], (TextView)views[5], (AppCompatTextView) views[3], (TextView)views[4], (TextView)views[1]);
        dirtyFlags = -1L;
        icon.setTag(null);
        container = (LinearLayout)views[0];
        container.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        valueView.setTag(null);
        footerView.setTag(null);
        setRootTag(root);
        // One listener instance reports source id 1 back to this binding's onClick. It is created
        // before invalidateAll so the first pass can attach it.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Bit 1 and property id 1. This is one of the two bits that make executeBindings refresh the
     * texts and icon.
     */
    @Override
    public void setState(ScaledItem id) {
        this.state = id;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 2 is set but no view depends on it. The view model is read only when the row is clicked.
     */
    @Override
    public void setViewModel(RecordViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 4, like bit 2, changes no view. The item is read at click time, so a click sends the
     * latest item.
     */
    @Override
    public void setItem(Measurement data) {
        this.item = data;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The source id is ignored. With no view model the click does nothing. Otherwise the item as
     * it stands, which may be null, goes into the intent as an extra before the view model starts
     * EditDetailListActivity.
     */
    @Override
    public void onClick(int index) {
        RecordViewModel model = viewModel;
        Measurement param = item;
        if (null != model) {
            Intent intent = new Intent();
            intent.putExtra(ExtrasKeys.key(""), param);
            IntentViewModel.startActivityDefault(model, intent, EditDetailListActivity.class, 4);
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        String text = null, text1 = null, text2 = null, unitLabel = null;
        int id = 0;
        ScaledItem value = null;
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        value = state;
        // The mask 9 combines bit 1 (state) and bit 8 (full rebind). For example, setItem alone
        // gives 4 & 9 = 0, so nothing is re-read, while setState gives 1 & 9 = 1.
        if ((dirty & 9) != 0 && null != value) {
            unitLabel = value.formatScaledLevel();
            id = value.getKind();
            // The value text comes from BloodPressureClassifier, not from the state, but it is
            // still only set when the state is non-null.
            text2 = BloodPressureClassifier.getUnitLabel();
            text = value.getName();
            text1 = value.getDescription();
        }
        if ((dirty & 0x9L) != 0L) {
            this.icon.setImageResource(id);
            // The description goes to titleView and the name to subtitleView. When the state is
            // null, all four texts get null and the icon gets resource 0.
            TextViewBindingAdapter.setText(this.titleView, text1);
            TextViewBindingAdapter.setText(this.subtitleView, text);
            TextViewBindingAdapter.setText(this.valueView, text2);
            TextViewBindingAdapter.setText(this.footerView, unitLabel);
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached on a full rebind, not on
        // each state change.
        if ((dirty & 0x8L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 covers both the view refresh (mask 9) and the click-listener step.
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int index, Object variable) {
        // Ids 1, 11 and 3 map to state, view model and item. Any other id returns false.
        boolean handled = true;
        if (1 == index) {
            setState((ScaledItem) variable);
        } else if (11 == index) {
            setViewModel((RecordViewModel) variable);
        } else if (3 == index) {
            setItem((Measurement) variable);
        } else {
            handled = false;
        }
        return handled;
    }
}
