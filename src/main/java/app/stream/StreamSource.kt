package app.stream

/** Reads an image header from a stream: bytes, unsigned shorts, skips. */
interface StreamSource {
    fun read(buffer: ByteArray, length: Int): Int

    fun readByte(): Short

    fun readUnsignedShort(): Int

    fun skip(n: Long): Long
}
