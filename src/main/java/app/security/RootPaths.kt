package app.security

/** The folders where a root binary (such as su) is looked for: the usual ones, then those on PATH. */
object RootPaths {
    private val knownPaths = listOf(
        "/data/local/",
        "/data/local/bin/",
        "/data/local/xbin/",
        "/sbin/",
        "/su/bin/",
        "/system/bin/",
        "/system/bin/.ext/",
        "/system/bin/failsafe/",
        "/system/sd/xbin/",
        "/system/usr/we-need-root/",
        "/system/xbin/",
        "/cache/",
        "/data/",
        "/dev/"
    )

    @JvmStatic
    fun paths(): List<String> {
        val result = ArrayList(knownPaths)
        val pathVar = System.getenv("PATH") ?: return result
        for (dir in pathVar.split(":")) {
            if (dir.isEmpty()) continue
            val withSlash = if (dir.endsWith("/")) dir else "$dir/"
            if (withSlash !in result) result.add(withSlash)
        }
        return result
    }
}
