package storage;

/**
 * The app's installation id as stored, with its registration status.
 */
public final class IdEntry {
    public final String id;
    public final PersistedIds.Status status;

    public IdEntry(String id, PersistedIds.Status status) {
        this.id = id;
        this.status = status;
    }

    public PersistedIds.Status getStatus() {
        return status;
    }
}
