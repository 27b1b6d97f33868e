/*
 * Binds one Session record into a row. Its formatted end time goes into two text views, its
 * priority into the title, and one view shows only when the record is finished. A click on the
 * inner ConstraintLayout opens WaterRecordActivity with the record as an extra. Setters raise bit
 * 0x1 or 0x2 and request a rebind, and executeBindings redraws on the record bit or the
 * full-rebind bit 0x4.
 */
package app.binding;

import app.binding.BindingCallbacks.ClickCallback;
import app.binding.BindingCallbacks.ClickCallback2;
import app.strings.ExtrasKeys;
import app.strings.StringDecoder;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.AppUtilsKt;
import app.entity.Session;
import app.ui2.IntentViewModel;
import app.viewmodel.FlowViewModel;

import com.ixvelio.bloodpressure.health.view.activity.WaterRecordActivity;

public final class WaterRecordBinding extends TextViewBinding implements ClickCallback2 {
    /**
     * Maps two layout resource ids to binding slots 5 and 6, so those views are located and stored
     * in the array although nothing here binds them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362860, 5);
        sViewsWithIds.put(2131362866, 6);
    }

    public final ClickCallback mCallback2;
    public final ConstraintLayout mboundView2;
    public final AppCompatTextView mboundView1;
    public final AppCompatTextView mboundView4;
    // 0x1: handler, 0x2: record, 0x4: full rebind
    public long dirtyFlags = -1;

    public WaterRecordBinding(View root, DataBindingComponent bindingComponent) {
        // Seven slots are used: 0 is the root, 1 to 4 are bound views (3 becomes titleText in the
        // superclass), and 5 and 6 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WaterRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 11 and 3 mirror the ids that setHandler and setRecord pass to notifyPropertyChanged.
        if (11 == variableId) {
            setHandler((FlowViewModel) variable);
        } else if (3 == variableId) {
            setRecord((Session) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(FlowViewModel Handler) {
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setRecord(Session Record) {
        this.record = Record;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String recordTitle = null;
        String recordFormattedEndValue = null;
        String recordFormattedStartTime = null;
        boolean recordFinished = false;
        Session record = this.record;
        int viewVISIBLEViewGONE = 0;
        int recordPriority = 0;

        // The 0x6 mask means the record changed or everything is being rebound. A handler-only
        // change (0x1) skips all view work, since the handler is read only on click.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null record the texts stay null, priority stays 0 and finished stays false,
            // so the title shows "0" and mboundView1 is hidden.
            if (record != null) {
                recordFinished = record.finished;
                recordPriority = record.priority;
                String extrasExtrasKeysKeyOf = ExtrasKeys.keyOf("");
                // Both strings are formatted from endTime with the same key, so mboundView1 and
                // mboundView4 receive the same text.
                recordFormattedStartTime = AppUtilsKt.formatDate(record.endTime, extrasExtrasKeysKeyOf);
                String extrasExtrasKeysKeyOf1 = ExtrasKeys.keyOf("");
                recordFormattedEndValue = AppUtilsKt.formatDate(record.endTime, extrasExtrasKeysKeyOf1);
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (recordFinished) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // For example, priority 3 gives the title "3".
            recordTitle = String.valueOf(recordPriority);
            // A finished record shows mboundView1; otherwise GONE removes it from the layout.
            viewVISIBLEViewGONE = recordFinished ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, recordFormattedStartTime);
            this.mboundView1.setVisibility(viewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView4, recordFormattedEndValue);
            TextViewBindingAdapter.setText(this.titleText, recordTitle);
        }
        // Only a full rebind sets the listener, since mCallback2 never changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        FlowViewModel handler = this.handler;
        Session record = this.record;
        // Without a handler the click does nothing, and a null record is still put into the
        // intent.
        if (handler != null) {
            Intent intent = new Intent();
            intent.putExtra(ExtrasKeys.keyOf(""), record);
            IntentViewModel.startActivityDefault(handler, intent, WaterRecordActivity.class, 4);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
