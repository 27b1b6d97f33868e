/*
 * Writes a download response body into the controller's target file, starting at a resume offset,
 * and reports the outcome through DownloadController. One gX overload handles a call that failed
 * with an IOException and the other handles a received response; both end by releasing the request
 * through DownloadRegistry. Bytes are gathered in an 8192-byte buffer and written at a running
 * file offset. The controller's cancelled flag, which DownloadRegistry.release sets, is checked
 * after each read. Success requires the file length to equal startOffset plus the body's gX()
 * value.
 */
package app.download;

import com.bytedance.sdk.component.qPN.gX.Jr;
import com.bytedance.sdk.component.qPN.gX.Ny;
import com.bytedance.sdk.component.qPN.gX.QEh;
import com.bytedance.sdk.component.qPN.gX.qPN_2;

import app.observer.EventObserver;
import app.download.DownloadRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public final class DownloadTask implements QEh {
    public final DownloadController owner;
    /**
     * File position where this task's first byte goes. It is also added to the body size to get
     * the full expected file length.
     */
    public final long startOffset;

    public DownloadTask(DownloadController downloadController, long downloadedSoFar) {
        this.owner = downloadController;
        this.startOffset = downloadedSoFar;
    }

    @Override
    public final void gX(qPN_2 call, IOException e) {
        DownloadController downloadController = this.owner;
        // Code 601 is also used below for a null response and for exceptions thrown when no
        // response exists.
        DownloadController.reportError(downloadController, downloadController.request, 601, e.getMessage());
        // The error is reported first; release then sets cancelled on the controller if it is
        // still registered.
        DownloadRegistry.release(this.owner.request);
    }

    @Override
    public final void gX(qPN_2 call, Ny response) {
        // offset advances by each written chunk, while startOffset stays fixed for the length
        // arithmetic.
        long offset = this.startOffset;
        Jr body = null;
        InputStream inputStream = null;
        RandomAccessFile writer = null;

        // The early returns inside this try still run the finally block, so every exit path closes
        // the streams and releases the request.
        try {
            if (response == null) {
                DownloadController downloadController = this.owner;
                DownloadController.reportError(downloadController, downloadController.request, 601, "Network link failed.");
                return;
            }

            boolean ok = response.TV();
            if (!ok) {
                DownloadController downloadController = this.owner;
                DownloadController.reportError(downloadController, downloadController.request, response.QEh(), response.jrJ());
                return;
            }

            body = response.ugt();
            long contentLength;
            // ok is always true at this point because a false value has already returned, so the
            // test reduces to body != null.
            if (ok && body != null) {
                // Example: a startOffset of 1000 and a body.gX() of 20000 give a contentLength of
                // 21000.
                contentLength = this.startOffset + body.gX();
                inputStream = body.QEh();
            } else {
                contentLength = 0L;
            }

            if (inputStream == null) {
                DownloadController downloadController = this.owner;
                DownloadController.reportError(downloadController, downloadController.request, response.QEh(), response.jrJ());
                return;
            }

            // Mode "rw" creates the file if it is missing and does not truncate it, so the bytes
            // before startOffset are kept.
            writer = new RandomAccessFile(this.owner.targetFile, "rw");
            byte[] buffer = new byte[8192];

            long totalRead = 0L;
            while (true) {
                int chunkRead = 0;
                while (true) {
                    // Each read fills the buffer from chunkRead onward, so one chunk can take
                    // several reads.
                    int bytesRead = inputStream.read(buffer, chunkRead, buffer.length - chunkRead);
                    if (bytesRead == -1) {
                        if (chunkRead > 0) {
                            writer.seek(offset);
                            writer.write(buffer, 0, chunkRead);
                        }
                        // Success needs a known length and a file size equal to contentLength; in
                        // the example the file must be 21000 bytes. Any other case, including an
                        // unknown length, goes to notifyFailure.
                        if (this.owner.request.isLengthKnown() && contentLength == this.owner.targetFile.length()) {
                            DownloadController.finishDownload(this.owner);
                            return;
                        }

                        DownloadController downloadController = this.owner;
                        downloadController.notifyFailure(downloadController.request, response.QEh());
                        return;
                    }

                    // The flag is checked after a read has returned data, so those bytes are
                    // dropped without being written.
                    if (this.owner.cancelled) {
                        // Tell every registered observer that the download was cancelled
                        DownloadController downloadController = this.owner;
                        DownloadRequest request = downloadController.request;
                        int statusCode = response.QEh();
                        synchronized (EventObserver.class) {
                            for (EventObserver observer : (ArrayList<EventObserver>) downloadController.listeners) {
                                if (observer != null) {
                                    observer.onDownloadCancelled(request, statusCode);
                                }
                            }
                        }
                        return;
                    }

                    chunkRead += bytesRead;
                    totalRead += bytesRead;

                    // Write once a full buffer is collected or the last expected byte has arrived
                    if (totalRead % 8192L == 0L || totalRead == contentLength - this.startOffset) {
                        this.owner.request.getId();

                        writer.seek(offset);
                        writer.write(buffer, 0, chunkRead);

                        // offset moves past the chunk just written, and the break returns to the
                        // outer loop, which resets chunkRead to 0.
                        offset += chunkRead;
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            DownloadController downloadController = this.owner;

            try {
                // Any exception deletes both files, so a later attempt cannot reuse the partial
                // data.
                downloadController.tempFile.delete();
                downloadController.targetFile.delete();
            } catch (Throwable ignored) {
            }

            DownloadController downloadController2 = this.owner;
            // The status comes from the response when one exists; otherwise 601 is used.
            int statusCode = response != null ? response.QEh() : 601;
            DownloadController.reportError(downloadController2, downloadController2.request, statusCode, throwable.getMessage());
        } finally {
            // Cleanup runs in this order: close the writer, stream, body and response, then call
            // onTaskEnded and clearState, then release. release calls clearState again and removes
            // the controller from the registry.
            DownloadController.closeQuietly(this.owner, writer);
            DownloadController.closeQuietly(this.owner, inputStream);
            DownloadController.closeQuietly(this.owner, body);
            DownloadController.closeQuietly(this.owner, response);
            this.owner.request.onTaskEnded();
            this.owner.request.clearState();
            DownloadRegistry.release(this.owner.request);
        }
    }
}
