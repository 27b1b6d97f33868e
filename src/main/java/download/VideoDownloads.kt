package download

import videofile.VideoFiles
import java.util.concurrent.ConcurrentHashMap

/** A video download in progress. TASKS holds the running ones by key. */
class VideoDownloads(val video: VideoFiles.Video?) {
    companion object {
        @JvmField
        val TASKS = ConcurrentHashMap<String, VideoDownloads>()
    }
}
