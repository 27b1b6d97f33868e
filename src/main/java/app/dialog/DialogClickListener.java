/*
 * Handles clicks on four controls of an AlarmEditDialog, chosen by kind, and works on the dialog's
 * alarm, alarmHolder and two checkboxes. Kind 0 hands the alarm to the holder and leaves the
 * dialog open. Kind 1 logs an analytics event, tells the holder to cancel and dismisses the
 * dialog. Kind 2 and any higher kind each toggle one checkbox and copy its new state into a flag
 * on the alarm. The first checkbox drives active and the second drives repeatsWeekly. This
 * listener changes the alarm object in memory only and does not store it.
 */
package app.dialog;

import android.view.View;
import android.widget.CompoundButton;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.entity.AlarmTime;
import app.strings.StringDecoder;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlarmEditDialog owner;

    public DialogClickListener(AlarmEditDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AlarmEditDialog alarmEditDialog = this.owner;
        switch (this.kind) {
            case 0:
                // Nothing happens unless both the alarm and the holder are set, and the dialog is
                // not dismissed here.
                AlarmTime alarmTime = alarmEditDialog.alarm;
                if (alarmTime != null) {
                    ConfigHolder pressureTitle = alarmEditDialog.alarmHolder;
                    if (pressureTitle != null) {
                        pressureTitle.onItemChosen(alarmTime);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.INSTANCE, EventAction.INSTANCE);
                ConfigHolder pressureTitle = alarmEditDialog.alarmHolder;
                if (pressureTitle != null) {
                    pressureTitle.onCancel();
                }
                // The holder is notified before the dismiss, and the dismiss happens even with no
                // holder.
                alarmEditDialog.dismissAllowingStateLoss();
                return;
            case 2:
                CompoundButton materialCheckBox = alarmEditDialog.firstCheckBox;
                // The new state is the opposite of the box's current one, and a missing box counts
                // as unchecked. For example, a checked box becomes unchecked and active becomes
                // false, while a null box leaves active true.
                if (materialCheckBox == null || !materialCheckBox.isChecked()) {
                    CompoundButton materialCheckBox2 = alarmEditDialog.firstCheckBox;
                    if (materialCheckBox2 != null) {
                        materialCheckBox2.setChecked(true);
                    }
                    AlarmTime alarmTime2 = alarmEditDialog.alarm;
                    if (alarmTime2 != null) {
                        // The alarm flag is written even when the checkbox is null, so the flag
                        // can move without a visible box.
                        alarmTime2.active = true;
                        return;
                    }
                    return;
                }
                CompoundButton materialCheckBox3 = alarmEditDialog.firstCheckBox;
                if (materialCheckBox3 != null) {
                    materialCheckBox3.setChecked(false);
                }
                AlarmTime alarmTime3 = alarmEditDialog.alarm;
                if (alarmTime3 != null) {
                    alarmTime3.active = false;
                    return;
                }
                return;
            default:
                CompoundButton materialCheckBox4 = alarmEditDialog.secondCheckBox;
                // Same toggle as kind 2, applied to the second checkbox and repeatsWeekly.
                if (materialCheckBox4 == null || !materialCheckBox4.isChecked()) {
                    CompoundButton materialCheckBox5 = alarmEditDialog.secondCheckBox;
                    if (materialCheckBox5 != null) {
                        materialCheckBox5.setChecked(true);
                    }
                    AlarmTime alarmTime4 = alarmEditDialog.alarm;
                    if (alarmTime4 != null) {
                        alarmTime4.repeatsWeekly = true;
                        return;
                    }
                    return;
                }
                CompoundButton materialCheckBox6 = alarmEditDialog.secondCheckBox;
                if (materialCheckBox6 != null) {
                    materialCheckBox6.setChecked(false);
                }
                AlarmTime alarmTime5 = alarmEditDialog.alarm;
                if (alarmTime5 != null) {
                    alarmTime5.repeatsWeekly = false;
                    return;
                }
                return;
        }
    }
}
