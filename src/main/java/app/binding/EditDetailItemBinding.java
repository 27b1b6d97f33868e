/*
 * Binds a ScaledItem to a card row's image and four text views, and opens EditDetailListActivity
 * with the current Measurement when the row is clicked. Each setter stores its variable, sets a
 * bit in pendingFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock and updates only the views the bits cover. A new item (0x1) or a full invalidation (0x8)
 * refreshes the views. The host (0x2) and the measurement (0x4) are read only when a click reaches
 * onPositionSelected.
 */
package app.binding;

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

import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.EditDetailListActivity;

import app.entity.Measurement;
import app.listener.PositionCallback;
import app.listener.PositionClickListener;
import app.model2.ScaledItem;
import app.ui2.IntentViewModel;
import app.binding2.BloodPressureClassifier;
import app.viewmodel.GlucoseChartViewModel;

@SuppressWarnings("unchecked")
public final class EditDetailItemBinding extends CardItemBaseBinding implements PositionCallback {

    /**
     * Maps the extra_1 ID to slot 6 of the seven-element views array that mapBindings fills; the
     * private constructor takes slots 0 through 5.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Built with this binding as its callback and id 1; it is attached to itemLayout only on a
     * pass that carries bit 0x8.
     */
    public final PositionClickListener itemClickListener;
    /**
     * Dirty bits: 0x1 item, 0x2 host, 0x4 measurement, 0x8 everything; read and written under this
     * object's monitor.
     */
    public long pendingFlags = -1L;
    public final LinearLayout itemLayout;

    static {
        // Map child view IDs to their layout indices
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.extra_1, 6);
    }

    public EditDetailItemBinding(View root, DataBindingComponent binding) {
        this(binding, root, ViewDataBinding.mapBindings(
                binding,
                root,
                7,
                null,
                viewIndexMap
        ));
    }

    private EditDetailItemBinding(DataBindingComponent binding, View root, Object[] views) {
        super(
                binding,
                root,
                (AppCompatImageView) views[2],
                (TextView) views[5],
                (AppCompatTextView) views[3],
                (TextView) views[4],
                (TextView) views[1]
        );

        // mapBindings has already found these views, so their layout tags are cleared.
        editContainer.setTag(null);

        itemLayout = (LinearLayout) views[0];
        itemLayout.setTag(null);
        detailHistoryView.setTag(null);
        levelHistoryView.setTag(null);
        unitView.setTag(null);
        levelCurrentView.setTag(null);

        setRootTag(root);
        itemClickListener = new PositionClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass sets the texts and the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so other pending bits are dropped; 0x8 alone still
            // passes both masks in executeBindings, because 0x8 is inside 9.
            pendingFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable ids 1, 11 and 3 are accepted; any other id returns false.
        boolean result = true;
        if (1 == variableId) {
            setItem((ScaledItem) variable);
        } else if (11 == variableId) {
            // The host's 0x2 bit matches neither mask in executeBindings, so setting it redraws no
            // view.
            host = (GlucoseChartViewModel) variable;
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (3 == variableId) {
            setCallback((Measurement) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void setItem(ScaledItem item) {
        this.item = item;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public final void setCallback(Measurement callback) {
        this.detail = callback;
        synchronized (this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onPositionSelected(int position) {
        // Host and detail are read at click time, so later setVariable calls take effect without a
        // rebind. With a null host the click does nothing; a null detail is still put into the
        // intent.
        GlucoseChartViewModel host = this.host;
        Measurement detail = this.detail;
        if (host != null) {
            Intent intent = new Intent();
            intent.putExtra(ExtrasKeys.decode(""), detail);
            IntentViewModel.startActivityDefault(host, intent, EditDetailListActivity.class, 4);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            // Taking and clearing the flags under the lock leaves bits set by setters that run
            // during this pass for the next pass.
            pendingFlags = 0;
        }

        // Local variables for item properties
        String formattedLevel = null;
        int resId = 0;
        String description = null;
        String name = null;
        String unitLabel = null;

        ScaledItem item = this.item;

        // Mask 9 is 0x1|0x8. With a null item the defaults stay, so the image gets resource 0 and
        // every text gets null.
        if ((flags & 9L) != 0 && item != null) {
            formattedLevel = item.formatScaledLevel();
            description = item.getDescription();
            // The unit label comes from a static call, not from the item.
            unitLabel = BloodPressureClassifier.getUnitLabel();
            name = item.getName();

            resId = item.getKind();
        }

        if ((flags & 9L) != 0) {
            editContainer.setImageResource(resId);
            TextViewBindingAdapter.setText(detailHistoryView, description);
            TextViewBindingAdapter.setText(levelHistoryView, name);
            TextViewBindingAdapter.setText(unitView, unitLabel);
            TextViewBindingAdapter.setText(levelCurrentView, formattedLevel);
        }

        // Only a full invalidation attaches the listener: once after construction, and again on
        // each later invalidateAll call.
        if ((flags & 0x8L) != 0) {
            this.itemLayout.setOnClickListener(itemClickListener);
        }

    }
}
