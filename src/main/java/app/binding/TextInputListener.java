/*
 * Copies text typed into one of two input fields of a fragment binding back into the info of the
 * view model's current summary record. The mode chosen at construction picks the field: 0 copies
 * the first input field into the info's title, and any other value copies the second field into
 * its content. Each step of the chain from view model to info is null-checked, so a missing view
 * model, LiveData, record or info drops the edit without error.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.entity.MeasurementRecord;
import app.entity.RecordInfo;
import app.viewmodel.MedicationViewModel;

public final class TextInputListener implements InverseBindingListener {
  public final int mode;

  public final FragmentBaseBinding binding;

  public TextInputListener(FragmentBaseBinding binding, int mode) {
    this.mode = mode;
    this.binding = binding;
  }

  @Override
  public final void onChange() {
    switch (mode) {
      case 0: {
        // The text is read before the chain is walked, so it is read even when nothing will
        // receive it.
        String text = TextViewBindingAdapter.getTextString(binding.inputField);
        MedicationViewModel viewModel = binding.viewModel;
        LiveData<MeasurementRecord> viewModelSummary = null;
        MeasurementRecord viewModelSummaryGetValue = null;
        RecordInfo viewModelSummaryInfo = null;

        if (viewModel != null) {
          // read viewModel.summary
          viewModelSummary = viewModel.summary;
        }

        if ((viewModelSummary) != null) {
          // read viewModel.summary.getValue()
          viewModelSummaryGetValue = viewModelSummary.getValue();
        }

        if ((viewModelSummaryGetValue) != null) {
          // read viewModel.summary.getValue().info
          viewModelSummaryInfo = viewModelSummaryGetValue.info;
        }

        if (viewModelSummaryInfo != null) {
          // The info object is changed in place and the LiveData is not set again, so this write
          // alone does not trigger the LiveData's observers.
          viewModelSummaryInfo.title = text;
        }
        break;
      }
      // Every mode other than 0 lands here, not just 1.
      default: {
        String text = TextViewBindingAdapter.getTextString(binding.secondInputField);
        MedicationViewModel viewModel = binding.viewModel;
        LiveData<MeasurementRecord> viewModelSummary = null;
        MeasurementRecord viewModelSummaryGetValue = null;
        RecordInfo viewModelSummaryInfo = null;

        if (viewModel != null) {
          // read viewModel.summary
          viewModelSummary = viewModel.summary;
        }

        if ((viewModelSummary) != null) {
          // read viewModel.summary.getValue()
          viewModelSummaryGetValue = viewModelSummary.getValue();
        }

        if ((viewModelSummaryGetValue) != null) {
          // read viewModel.summary.getValue().info
          viewModelSummaryInfo = viewModelSummaryGetValue.info;
        }

        if (viewModelSummaryInfo != null) {
          viewModelSummaryInfo.content = text;
        }
        break;
      }
    }
  }
}
