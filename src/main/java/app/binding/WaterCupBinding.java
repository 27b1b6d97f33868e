/*
 * Binds a water cup screen to ResultViewModel through four LiveData: a message list for the
 * RecyclerView, a step value for the cup's progress, a boolean for the image and label, and a
 * string for the cup text. Each LiveData sets one bit in dirtyFlags (1, 2, 4, 8), a new view model
 * sets 16, and invalidateAll sets 32. executeBindings re-registers only the observers whose masks
 * match. Clicks on the label and button share one PositionCallback, told apart by listener ids 1
 * and 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelio.bloodpressure.health.common.widget.WaterCupView;

import java.util.List;

import app.binding2.BindingAdaptersKt;
import app.listener.PositionCallback;
import app.listener.PositionClickListener;
import app.viewmodel.ResultViewModel;

public final class WaterCupBinding extends WaterTrackerBinding implements PositionCallback {

    /**
     * Maps view resource ids to slots 6, 7 and 8, so mapBindings can place views that carry no
     * binding tag.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    public final PositionClickListener clearListener;

    public final PositionClickListener toggleListener;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(2131363277, 6);
        map.put(2131363663, 7);
        map.put(2131361865, 8);
    }

    public WaterCupBinding(View root, DataBindingComponent component) {
        // Nine slots: six tagged views plus the three found by id.
        this(root, component, ViewDataBinding.mapBindings(component, root, 9, null, viewIdMap));
    }

    private WaterCupBinding(View root, DataBindingComponent component, Object[] map) {
        // Slot indices: 5 button, 0 root layout, 2 image, 4 list, 1 label, 7 a plain view, 3 the
        // cup view.
        super(component, root, (AppCompatButton) map[5],
                (ConstraintLayout) map[0], (AppCompatImageView) map[2],
                (RecyclerView) map[4], (AppCompatTextView) map[1],
                 (View) map[7],
                (WaterCupView) map[3]);
        dirtyFlags = -1L;
        button.setTag(null);
        layout.setTag(null);
        image.setTag(null);
        recycler.setTag(null);
        label.setTag(null);
        waterCup.setTag(null);
        setRootTag(root);
        toggleListener = new PositionClickListener(this, 1);
        clearListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Handles local field 2, the boolean LiveData, by setting bit 4.
     */
    public boolean onTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles local field 1, the step LiveData, by setting bit 2.
     */
    public boolean onGoalChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles local field 0, the message list, by setting bit 1.
     */
    public boolean onWaterChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    // 1: label clicked, 2: button clicked
    @Override
    public void onPositionSelected(int step) {
        // The label click posts true to successLiveData while the model is animating, and
        // otherwise calls loadData(null); with no view model it does nothing.
        if (step == 1) {
            ResultViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                if (viewModel.animating) {
                    viewModel.successLiveData.setValue(true);
                } else {
                    viewModel.loadData(null);
                }
            }
        } else if (step == 2) {
            ResultViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // The button click passes 0 to onStepChanged.
                viewModel.onStepChanged(0);
            }
        }
    }

    @Override
    public void executeBindings() {
        long bits;
        // The snapshot and clear happen under the lock, so changes made during this pass are kept
        // for the next one.
        synchronized (this) {
            bits = dirtyFlags;
            dirtyFlags = 0L;
        }
        ResultViewModel viewModel = this.viewModel;
        List messageList = null;
        String waterText = null;
        String labelText = null;
        int progress = 0;
        int imageVisibility = 0;

        // 63 is every bit from 1 to 32.
        if ((bits & 63L) != 0L) {
            // 49 = 1|16|32: the message list, a new view model, or a full invalidate.
            if ((bits & 49L) != 0L) {
                LiveData messageLiveData = viewModel != null ? viewModel.messageLiveData : null;
                updateLiveDataRegistration(0, messageLiveData);
                if (messageLiveData != null) {
                    messageList = (List) messageLiveData.getValue();
                }
            }
            if ((bits & 50L) != 0L) {
                LiveData<Integer> progressLiveData = viewModel != null ? viewModel.stepLiveData : null;
                updateLiveDataRegistration(1, progressLiveData);
                // safeUnbox turns a missing value into 0, so the cup shows no progress until a
                // step arrives.
                progress = ViewDataBinding.safeUnbox(progressLiveData != null ? progressLiveData.getValue() : null);
            }
            // 52 = 4|16|32.
            if ((bits & 52L) != 0L) {
                LiveData<Boolean> visibilityLiveData = viewModel != null ? viewModel.titleLiveData : null;
                updateLiveDataRegistration(2, visibilityLiveData);
                boolean isVisible = ViewDataBinding.safeUnbox(visibilityLiveData != null ? visibilityLiveData.getValue() : null);
                if ((bits & 52L) != 0L) {
                    bits |= isVisible ? 512L : 256L;
                }
                // true hides the image with GONE; false, including a null value, keeps it VISIBLE.
                imageVisibility = isVisible ? View.GONE : View.VISIBLE;
                if ((bits & 52L) != 0L) {
                    bits |= isVisible ? 128L : 64L;
                }
                // The same flag chooses between two string resources for the label text.
                labelText = label.getResources().getString(isVisible ? 2131886898 : 2131886889);
            }
            // 56 = 8|16|32: the cup text, a new view model, or a full invalidate.
            if ((bits & 56L) != 0L) {
                LiveData<String> waterLiveData = viewModel != null ? viewModel.labelLiveData : null;
                updateLiveDataRegistration(3, waterLiveData);
                if (waterLiveData != null) {
                    waterText = waterLiveData.getValue();
                }
            }
        }

        // Bit 32 comes only from invalidateAll, so the listeners are attached once per full
        // invalidation.
        if ((bits & 32L) != 0L) {
            button.setOnClickListener(clearListener);
            label.setOnClickListener(toggleListener);
        }
        if ((bits & 52L) != 0L) {
            image.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(label, labelText);
        }
        if ((bits & 49L) != 0L) {
            BindingAdaptersKt.setRecyclerList(recycler, messageList);
        }
        if ((bits & 56L) != 0L) {
            waterCup.setWaterText(waterText);
        }
        if ((bits & 50L) != 0L) {
            waterCup.setProgress(progress);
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
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object fieldObject, int fieldId) {
        // Local ids match the registration slots in executeBindings: 0 list, 1 step, 2 flag, 3
        // text; any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    MutableLiveData<String> liveData = (MutableLiveData<String>) fieldObject;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8;
                        }
                        return true;
                    }
                    return false;
                }
                MutableLiveData<Boolean> liveData = (MutableLiveData<Boolean>) fieldObject;
                return onTextChanged(fieldId);
            }
            MutableLiveData<Integer> liveData = (MutableLiveData<Integer>) fieldObject;
            return onGoalChanged(fieldId);
        }
        MutableLiveData liveData = (MutableLiveData) fieldObject;
        return onWaterChanged(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // Only id 11 is handled; bit 16 is in every mask, so each LiveData is re-read from the new
        // model.
        if (11 == variableId) {
            viewModel = (ResultViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 16;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
            handled = true;
        }
        return handled;
    }
}
