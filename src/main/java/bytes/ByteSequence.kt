/*
 * Wraps a byte array whose equality and hash follow its contents; toByteArray returns a fresh
 * copy.
 */
package bytes

/** An immutable run of bytes. */
class ByteSequence(private val bytes: ByteArray) {
    val size: Int
        get() = bytes.size

    fun toByteArray(): ByteArray = bytes.copyOf()

    override fun equals(other: Any?): Boolean = other is ByteSequence && other.bytes.contentEquals(bytes)

    override fun hashCode(): Int = bytes.contentHashCode()
}
