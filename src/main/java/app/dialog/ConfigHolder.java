package app.dialog;

import app.entity.AlarmTime;

/** Told the reminder that the alarm editor produced, or that the editor was cancelled. */
public interface ConfigHolder {
    void onItemChosen(AlarmTime alarmTime);

    void onCancel();
}
