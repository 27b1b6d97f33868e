package app.pool

/** Reuses byte buffers: [get] hands out one of at least the size asked, [put] takes it back. */
class ByteArrayPool(private val maxBytes: Int) {
    private val free = ArrayList<ByteArray>()
    private var held = 0

    @Synchronized
    fun get(type: Class<*>, size: Int): Any {
        val index = free.indexOfFirst { it.size >= size }
        if (index < 0) return ByteArray(size)
        val array = free.removeAt(index)
        held -= array.size
        return array
    }

    @Synchronized
    fun put(array: ByteArray) {
        if (held + array.size > maxBytes) return
        free.add(array)
        held += array.size
    }
}
