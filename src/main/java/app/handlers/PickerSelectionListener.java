/*
 * Writes a wheel selection back into the picker view model's BodyMetrics. Index 0 updates the
 * weight from the first column, and any other index updates the height from the second column.
 */
package app.handlers;

import app.entity.BodyMetrics;
import app.viewmodel.PickerViewModel;
import wheel.OnWheelChangedListener;

public final class PickerSelectionListener implements OnWheelChangedListener {
    public final int index;
    public final PickerViewModel viewModel;

    public PickerSelectionListener(PickerViewModel pickerViewModel, int i) {
        this.index = i;
        this.viewModel = pickerViewModel;
    }

    @Override // wheel.OnWheelChangedListener
    public final void onItemChanged(int i) {
        switch (this.index) {
            case 0:
                // The item string at the wheel position is parsed as an int; for example, position
                // 5 holding "70" sets weightKg to 70, and a non-numeric item throws
                // NumberFormatException. Setting the same object again notifies observers, and
                // when no value is present the change is ignored.
                BodyMetrics bodyMetrics = (BodyMetrics) this.viewModel.selectedResult.getValue();
                if (bodyMetrics != null) {
                    bodyMetrics.weightKg = Integer.parseInt((String) this.viewModel.firstColumn.get(i));
                    this.viewModel.selectedResult.setValue(bodyMetrics);
                    return;
                }
                return;
            default:
                BodyMetrics bodyMetrics2 = (BodyMetrics) this.viewModel.selectedResult.getValue();
                if (bodyMetrics2 != null) {
                    bodyMetrics2.heightCm = Integer.parseInt((String) this.viewModel.secondColumn.get(i));
                    this.viewModel.selectedResult.setValue(bodyMetrics2);
                    return;
                }
                return;
        }
    }
}
