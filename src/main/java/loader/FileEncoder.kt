package loader

import load.TargetSize
import java.io.File

/** Writes data of type [T] to a cache file; [encodeStrategy] says whether the source or the result is written. */
interface FileEncoder<T> {
    fun encode(data: T, file: File, options: TargetSize): Boolean

    fun encodeStrategy(options: TargetSize): Int
}
