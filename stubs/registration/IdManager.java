// Stand-in for Firebase Installations' id manager (com.google.firebase:firebase-installations, the
// FirebaseInstallations that the library copy com.applovin.exoplayer2.b.Nnsn_2 runs the registration
// for): there is no installations server here, so registering or refreshing the id fails with
// RegistrationException. Only the members that copy calls.
package registration;

import events.IdChangeListener;
import platform.AppHandle;
import storage.IdEntry;
import storage.PersistedIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's installation id: read and written under LOCK (and the process lock of LOCK_NAME),
 * registered or refreshed when needed, its listeners told of a change.
 */
public final class IdManager {
    public static final Object LOCK = new Object();
    public static final String LOCK_NAME = "installation_id.lock";
    public static final String INVALID_ID_MESSAGE = "The installation id was refused.";

    /** When a registered id must be refreshed; a registered id is kept as it is. */
    public static final class RefreshPolicy {
        public boolean needsRefresh(IdEntry entry) {
            return entry.getStatus() != PersistedIds.Status.REGISTERED;
        }
    }

    public final AppHandle app;
    public final PersistedIds store;
    public final RefreshPolicy refreshPolicy = new RefreshPolicy();
    public final List<IdChangeListener> listeners = new ArrayList<>();
    public String cachedId;
    public Exception lastError;
    public IdEntry lastEntry;

    public IdManager(AppHandle app) {
        this.app = app;
        this.store = new PersistedIds(app.context);
    }

    public IdEntry registerEntry(IdEntry entry) throws RegistrationException {
        throw new RegistrationException();
    }

    public IdEntry refreshEntry(IdEntry entry) throws RegistrationException {
        throw new RegistrationException();
    }

    public synchronized void notifyError(Exception error) {
        lastError = error;
    }

    public synchronized void notifySuccess(IdEntry entry) {
        lastEntry = entry;
        lastError = null;
    }
}
