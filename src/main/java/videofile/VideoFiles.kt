package videofile

import java.io.File
import java.security.MessageDigest

/** Where a video is cached: a file named after the MD5 of its URL, and the partial file of a download. */
object VideoFiles {

    @JvmStatic
    fun cacheFile(url: String, dir: String): File = File(dir, md5(url))

    @JvmStatic
    fun partialFile(url: String, dir: String): File = File(dir, md5(url) + ".download")

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** A video: its URL and the cache directory it goes to. */
    class Video(private val url: String, private val cacheDir: String) {
        fun getUrl(): String = url

        fun getCacheDir(): String = cacheDir
    }
}
