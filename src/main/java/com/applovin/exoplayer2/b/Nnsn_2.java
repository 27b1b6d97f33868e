/*
 * A Runnable that branches on its kind code. Kind 0 hands the stored object and flag to
 * g_2.a.n0rJX0. Any other kind treats the object as an IdManager and the flag as a force switch.
 * It reads the stored entry, registers or refreshes it if needed, then writes the result back. It
 * then tells listeners about an id change, caches a registered id and reports success or error.
 * Reads and writes hold both the IdManager.LOCK monitor and a named ProcessLock, but the register
 * or refresh call runs between them with neither held.
 */
package com.applovin.exoplayer2.b;

import registration.IdManager;
import registration.ProcessLock;
import registration.RegistrationException;

import android.content.Context;

import java.io.IOException;
import java.util.Iterator;

public final class Nnsn_2 implements Runnable {
    public final int EGl3Fcf;
    public final boolean eV;
    public final Object kGxlHm;

    @Override
    public final void run() {
        storage.IdEntry entry;
        switch (this.EGl3Fcf) {
            case 0:
                g_2.a.n0rJX0((g_2.a) this.kGxlHm, this.eV);
                return;
            default:
                IdManager manager = (IdManager) this.kGxlHm;
                boolean force = this.eV;
                Object lockObject = IdManager.LOCK;
                synchronized (IdManager.LOCK) {
                    platform.AppHandle app = manager.app;
                    app.checkState();
                    Context context = app.context;
                    String lockName = IdManager.LOCK_NAME;
                    // ProcessLock.acquire may return null; then the read runs under the monitor
                    // alone, and release is skipped.
                    ProcessLock lock = ProcessLock.acquire(context, lockName);
                    try {
                        entry = manager.store.readEntry();
                    } finally {
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                storage.IdEntry result;
                try {
                    boolean needsRegistration = false;
                    // NEW or ERRORED entries are registered from scratch. Any other status is only
                    // refreshed, and only when force is set or the refresh policy asks for it.
                    if (entry.getStatus() == storage.PersistedIds.Status.ERRORED || entry.getStatus() == storage.PersistedIds.Status.NEW) {
                        needsRegistration = true;
                    }
                    if (needsRegistration || force || manager.refreshPolicy.needsRefresh(entry)) {
                        result = needsRegistration ? manager.registerEntry(entry) : manager.refreshEntry(entry);
                    } else {
                        // Nothing needs doing, so nothing is written, cached or reported.
                        return;
                    }
                } catch (RegistrationException e) {
                    manager.notifyError(e);
                    return;
                }
                // Takes the same two locks as the read, so the store is never written while
                // another reader or writer holds them.
                synchronized (IdManager.LOCK) {
                    platform.AppHandle appForWrite = manager.app;
                    appForWrite.checkState();
                    ProcessLock writeLock = ProcessLock.acquire(appForWrite.context, IdManager.LOCK_NAME);
                    try {
                        manager.store.writeEntry(result);
                    } finally {
                        if (writeLock != null) {
                            writeLock.release();
                        }
                    }
                }
                synchronized (manager) {
                    // Listeners fire only when the id differs from the one read at the start. A
                    // refresh that keeps the id notifies no one.
                    if (manager.listeners.size() != 0 && !entry.id.equals(result.id)) {
                        Iterator it = manager.listeners.iterator();
                        while (it.hasNext()) {
                            ((events.IdChangeListener) it.next()).onIdChanged();
                        }
                    }
                }
                // Only a REGISTERED result updates cachedId; it is set under the manager's
                // monitor, like the listener list.
                if (result.getStatus() == storage.PersistedIds.Status.REGISTERED) {
                    String id = result.id;
                    synchronized (manager) {
                        manager.cachedId = id;
                    }
                }
                if (result.getStatus() == storage.PersistedIds.Status.ERRORED) {
                    manager.notifyError(new RegistrationException());
                    return;
                }
                storage.PersistedIds.Status status = result.status;
                // INVALID and REJECTED are reported as an IOException; every other status left at
                // this point counts as success.
                if (status == storage.PersistedIds.Status.INVALID || status == storage.PersistedIds.Status.REJECTED) {
                    manager.notifyError(new IOException(IdManager.INVALID_ID_MESSAGE));
                    return;
                } else {
                    manager.notifySuccess(result);
                    return;
                }
        }
    }

    public Nnsn_2(int EGl3Fcf, Object kGxlHm, boolean eV) {
        this.EGl3Fcf = EGl3Fcf;
        this.kGxlHm = kGxlHm;
        this.eV = eV;
    }
}
