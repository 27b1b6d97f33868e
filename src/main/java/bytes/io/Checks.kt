package bytes.io

/** Throws when [offset, offset + byteCount) does not lie within an array of [size] bytes. */
fun checkOffsetAndCount(size: Int, offset: Int, byteCount: Int) {
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}
