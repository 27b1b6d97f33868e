package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The stored installation id and its registration status, in the app's private preferences. A
 * first read makes a new id.
 */
public final class PersistedIds {
    public enum Status {
        NEW,
        REGISTERED,
        ERRORED,
        INVALID,
        REJECTED
    }

    private static final String FILE = "installation_ids";
    private static final String KEY_ID = "id";
    private static final String KEY_STATUS = "status";

    private final SharedPreferences prefs;

    public PersistedIds(Context context) {
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public IdEntry readEntry() {
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            return new IdEntry(UUID.randomUUID().toString(), Status.NEW);
        }
        Status status;
        try {
            status = Status.valueOf(prefs.getString(KEY_STATUS, Status.NEW.name()));
        } catch (IllegalArgumentException e) {
            status = Status.NEW;
        }
        return new IdEntry(id, status);
    }

    public void writeEntry(IdEntry entry) {
        prefs.edit().putString(KEY_ID, entry.id).putString(KEY_STATUS, entry.status.name()).apply();
    }
}
