/*
 * Callback that passes a chosen AlarmTime to its receiver.
 */
package app.dialog;

import app.entity.AlarmTime;

public interface ItemCallback {
    void onItemChosen(AlarmTime alarmTime);
}
