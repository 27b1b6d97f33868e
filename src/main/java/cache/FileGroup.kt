package cache

import java.io.File

/** The files of one cache directory (null when it cannot be listed) and how many it keeps. */
class FileGroup(val files: Array<File>?, val keep: Int)
