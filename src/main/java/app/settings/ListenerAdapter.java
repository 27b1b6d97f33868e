/*
 * Routes slot results to an AnalyticsSync owner in one of two modes, fixed by which constructor
 * ran. In mode 0 a plain result clears the owner's uploading flag, and a keyed result first saves
 * the owner's preference item, then clears the flag. In mode 1 both callbacks only log a Firebase
 * event carrying the slot info and leave the owner's state alone.
 */
package app.settings;

import app.binding2.PrefItem;
import app.dialog.DataUtils;

import event.SlotInfo;

import java.util.Objects;
import app.strings.StringDecoder;
import app.extras.Extras;

public final class ListenerAdapter implements ResultListener {
    public final AnalyticsSync owner;
    /**
     * 0 from the String constructor and 1 from the DataUtils one; neither constructor keeps its
     * other argument.
     */
    public final int mode;

    public ListenerAdapter(String data, AnalyticsSync owner) {
        this.mode = 0;
        this.owner = owner;
    }

    public ListenerAdapter(AnalyticsSync owner, DataUtils utils) {
        this.mode = 1;
        this.owner = owner;
    }

    @Override
    public final void onResult(SlotInfo slotInfo) {
        switch (mode) {
            case 0:
                Extras.StringDecoder.decode("");
                Objects.toString(slotInfo);
                Extras.StringDecoder.decode("");
                owner.uploading = false;
                break;
            // Only mode 1 reaches here, since the two constructors set nothing else.
            default:
                String message = Extras.StringDecoder.decode("");
                AnalyticsSync.logFirebaseEvent(message, slotInfo);
                break;
        }
    }

    @Override
    public final void onKeyedResult(String key, SlotInfo slotInfo) {
        switch (mode) {
            case 0:
                Extras.StringDecoder.decode("");
                Extras.StringDecoder.decode("");
                AnalyticsSync analyticsSync = owner;
                analyticsSync.getClass();
                PrefItem prefItem = analyticsSync.prefs;
                // The preference is written before uploading is cleared, so the flag drops only
                // after the save call returns.
                prefItem.saveTo("", prefItem.key);
                analyticsSync.uploading = false;
                break;
            default:
                String message = Extras.StringDecoder.decode("");
                AnalyticsSync.logFirebaseEvent(message, slotInfo);
                break;
        }
    }
}
