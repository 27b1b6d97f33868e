package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.TargetRangeViewModel;

// Two-way binding of the value field: what the user types goes back to viewModel.valueText.
public final class ValueTextListener implements InverseBindingListener {
    public final TargetRangeBinding binding;

    public final int mode;

    public ValueTextListener(TargetRangeBinding binding, int mode) {
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public final void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.inputField);
        TargetRangeViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
            MutableLiveData<String> valueText = viewModel.valueText;
            if (valueText != null) {
                valueText.setValue(text);
            }
        }
    }
}
