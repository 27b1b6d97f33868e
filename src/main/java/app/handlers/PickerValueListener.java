/*
 * Updates a measurement as a wheel picker moves and then recomputes its category. The kind chosen
 * at construction decides which field changes: 0 sets systolic and 1 sets diastolic from the
 * shared value options, and any other value sets pulse from the pulse options. Every branch then
 * picks the highest-priority SeriesType that matches the current systolic and diastolic pair. It
 * stores that priority as the category and publishes status info built from it.
 */
package app.handlers;

import app.binding2.StatusPresenter;
import app.entity.MeasurementEntity;
import app.model2.SeriesType;
import app.viewmodel.RecordOwner;

import wheel.OnWheelChangedListener;

public final class PickerValueListener implements OnWheelChangedListener {
    public final int kind;
    public final RecordOwner owner;

    public PickerValueListener(RecordOwner recordOwner, int i) {
        this.kind = i;
        this.owner = recordOwner;
    }

    @Override // wheel.OnWheelChangedListener
    public final void onItemChanged(int i) {
        int i2 = this.kind;
        RecordOwner recordOwner = this.owner;
        switch (i2) {
            case 0:
                MeasurementEntity measurement = recordOwner.measurement;
                // The wheel index selects an entry in the option list. A non-numeric entry makes
                // parseInt throw NumberFormatException before any field changes.
                measurement.systolic = Integer.parseInt((String) recordOwner.valueOptions.get(i));
                int systolic = measurement.systolic;
                int diastolic = measurement.diastolic;
                SeriesType seriesType = SeriesType.NORMAL;
                // NORMAL is the fallback. A matching type replaces the current pick only if its
                // priority is strictly higher, so among equal priorities the first in declaration
                // order wins. For example, if two types match with priorities 2 and 3, the one
                // with 3 is kept.
                for (SeriesType seriesType2 : SeriesType.values()) {
                    if (seriesType2.matches(systolic, diastolic) && seriesType2.priority > seriesType.priority) {
                        seriesType = seriesType2;
                    }
                }
                measurement.category = seriesType.priority;
                recordOwner.adSlotKey.setValue(StatusPresenter.createStatusInfo(measurement.category));
                return;
            case 1:
                MeasurementEntity measurement2 = recordOwner.measurement;
                measurement2.diastolic = Integer.parseInt((String) recordOwner.valueOptions.get(i));
                int systolic2 = measurement2.systolic;
                int diastolic2 = measurement2.diastolic;
                SeriesType seriesType3 = SeriesType.NORMAL;
                for (SeriesType seriesType4 : SeriesType.values()) {
                    if (seriesType4.matches(systolic2, diastolic2) && seriesType4.priority > seriesType3.priority) {
                        seriesType3 = seriesType4;
                    }
                }
                measurement2.category = seriesType3.priority;
                recordOwner.adSlotKey.setValue(StatusPresenter.createStatusInfo(measurement2.category));
                return;
            default:
                MeasurementEntity measurement3 = recordOwner.measurement;
                // The category is recomputed from systolic and diastolic only, so a pulse change
                // republishes status for a category that has not changed.
                measurement3.pulse = Integer.parseInt((String) recordOwner.pulseOptions.get(i));
                int systolic3 = measurement3.systolic;
                int diastolic3 = measurement3.diastolic;
                SeriesType seriesType5 = SeriesType.NORMAL;
                for (SeriesType seriesType6 : SeriesType.values()) {
                    if (seriesType6.matches(systolic3, diastolic3) && seriesType6.priority > seriesType5.priority) {
                        seriesType5 = seriesType6;
                    }
                }
                measurement3.category = seriesType5.priority;
                recordOwner.adSlotKey.setValue(StatusPresenter.createStatusInfo(measurement3.category));
                return;
        }
    }
}
