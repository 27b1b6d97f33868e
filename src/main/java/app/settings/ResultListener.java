/*
 * Contract for slot results, delivered with or without a key.
 */
package app.settings;

import event.SlotInfo;

public interface ResultListener {
    void onResult(SlotInfo slotInfo);

    void onKeyedResult(String key, SlotInfo slotInfo);
}
