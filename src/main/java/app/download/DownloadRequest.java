package app.download;

/**
 * One file download: its id (the registry key), the URL, where it goes, whether the server gave its
 * length, and its state (STATE_* values), which observers hear about.
 */
public final class DownloadRequest {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_ENDED = 2;

    private final String id;
    public final String url;
    public final String path;
    public boolean lengthKnown;
    public int state = STATE_IDLE;

    public DownloadRequest(String id, String url, String path) {
        this.id = id;
        this.url = url;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public boolean isLengthKnown() {
        return lengthKnown;
    }

    /** The running task ended, whatever the outcome. */
    public void onTaskEnded() {
        state = STATE_ENDED;
    }

    /** Back to idle, so the request can be started again. */
    public void clearState() {
        state = STATE_IDLE;
    }
}
