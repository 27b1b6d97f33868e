package app.download;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * One ranged part of a download: the bytes from startOffset up to endOffset of the response are
 * written into file at their own position (through randomAccessFile, under lock). supportsRange
 * tells whether the server answered the range; endOffset is -1 when it did not. The timer notes
 * progress so that a stalled part can be seen.
 */
public final class DownloadState {
    /** Notes when bytes last arrived (MZL) and when they were last written (jHW). */
    public static final class ProgressTimer {
        public volatile long lastReadAt;
        public volatile long lastWriteAt;

        public void MZL() {
            lastReadAt = System.currentTimeMillis();
        }

        public void jHW() {
            lastWriteAt = System.currentTimeMillis();
        }
    }

    public final File file;
    public final long startOffset;
    public volatile long endOffset;
    public volatile boolean supportsRange;
    public volatile boolean finished;
    public final Object lock;
    public final RandomAccessFile randomAccessFile;
    public final ProgressTimer timer = new ProgressTimer();

    public DownloadState(File file, long startOffset, Object lock, RandomAccessFile randomAccessFile) {
        this.file = file;
        this.startOffset = startOffset;
        this.endOffset = -1L;
        this.lock = lock;
        this.randomAccessFile = randomAccessFile;
    }

    /** The part is complete: the file is closed. */
    public static void finish(DownloadState state) {
        synchronized (state.lock) {
            state.finished = true;
            try {
                state.randomAccessFile.close();
            } catch (IOException ignored) {
            }
        }
    }
}
