@file:JvmName("Util")

package bytes.io

/**
 * Throws [ArrayIndexOutOfBoundsException] unless [byteCount] bytes from [offset] lie within [size].
 */
fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

fun checkOffsetAndCount(size: Int, offset: Int, byteCount: Int) =
    checkOffsetAndCount(size.toLong(), offset.toLong(), byteCount.toLong())
