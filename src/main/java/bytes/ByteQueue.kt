/*
 * Keeps unread bytes in data between head and tail. Writes append at tail after ensure makes room,
 * and reads take from head, throwing EOFException when too few bytes remain. Text is stored as its
 * UTF-8 encoding.
 */
package bytes

/** A growable FIFO of bytes: written at the tail, read from the head. */
class ByteQueue {
    private var data = ByteArray(64)
    private var head = 0
    private var tail = 0

    val size: Long
        get() = (tail - head).toLong()

    private fun ensure(extra: Int) {
        // Room is made by moving the live bytes to the front, and a larger array is made only when
        // they still cannot fit. E.g. with 64 slots, head 40, tail 60 and extra 10, the 20 live
        // bytes move to index 0 and tail becomes 20.
        if (tail + extra <= data.size) return
        val live = tail - head
        val grown = if (live + extra > data.size) ByteArray(maxOf(data.size * 2, live + extra)) else data
        System.arraycopy(data, head, grown, 0, live)
        data = grown
        head = 0
        tail = live
    }

    fun writeByte(b: Int): ByteQueue {
        ensure(1)
        data[tail++] = b.toByte()
        return this
    }

    /** Writes the UTF-8 bytes of [text] from [start] to [end]. */
    fun writeRange(start: Int, end: Int, text: String): ByteQueue = writeBytes(text.substring(start, end).toByteArray(Charsets.UTF_8))

    fun writeText(text: String): ByteQueue = writeBytes(text.toByteArray(Charsets.UTF_8))

    private fun writeBytes(bytes: ByteArray): ByteQueue {
        ensure(bytes.size)
        System.arraycopy(bytes, 0, data, tail, bytes.size)
        tail += bytes.size
        return this
    }

    fun readByte(): Byte {
        if (head == tail) throw java.io.EOFException()
        return data[head++]
    }

    fun readSequence(byteCount: Long): ByteSequence {
        if (byteCount > size) throw java.io.EOFException()
        val count = byteCount.toInt()
        val out = data.copyOfRange(head, head + count)
        head += count
        return ByteSequence(out)
    }
}
