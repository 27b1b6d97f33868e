package player

import videofile.VideoFiles
import java.util.concurrent.ConcurrentHashMap

/** A video being played from the cache. LOADERS holds the live ones by key. */
class VideoLoader(val video: VideoFiles.Video?) {
    companion object {
        @JvmField
        val LOADERS = ConcurrentHashMap<String, VideoLoader>()
    }
}
