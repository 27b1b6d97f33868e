package download

import appevents.FileCallback
import java.io.File
import java.util.concurrent.Executors

/**
 * Fetches the file at [url] into [file] and hands it to [callback]. This build makes no network
 * requests: [execute] hands the file over only once it is there (put by an earlier run), on a
 * background thread, and otherwise leaves the callback untold.
 */
class LiveDataObserver(private val url: String, private val file: File, private val callback: FileCallback) {

    fun execute() {
        executor.execute {
            if (file.exists()) {
                callback.handleFile(file)
            }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
