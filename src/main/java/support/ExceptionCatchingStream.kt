package support

import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream

/** Reads [input] and keeps the first read error instead of throwing it, for the decoder to check after. */
class ExceptionCatchingStream(input: InputStream) : FilterInputStream(input) {
    @Volatile
    var exception: IOException? = null

    override fun read(): Int = try {
        super.read()
    } catch (e: IOException) {
        exception = e
        -1
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int = try {
        super.read(b, off, len)
    } catch (e: IOException) {
        exception = e
        -1
    }
}
