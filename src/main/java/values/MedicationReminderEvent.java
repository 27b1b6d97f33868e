package values;

import app.model2.MutableState;

/**
 * Sticky event posted when the app is opened from a medication reminder: the page to show
 * ({@code index}, the schedule page) and the dose the schedule list should select.
 */
public final class MedicationReminderEvent {
    public final int index;
    public final MutableState item;

    /**
     * @param index the main page that lists the dose
     * @param item  the dose the reminder was for, or null
     */
    public MedicationReminderEvent(int index, MutableState item) {
        this.index = index;
        this.item = item;
    }
}
