package app.ad.model;

/** A row of AdRecordData as the delete statement sees it: only its key. */
public final class AdRecord {
    public final long sequence;

    public AdRecord(long sequence) {
        this.sequence = sequence;
    }
}
