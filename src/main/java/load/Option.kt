package load

/** A named decode option and the value it has when not set. */
class Option<T>(val key: String, val defaultValue: T?) {
    override fun equals(other: Any?): Boolean = other is Option<*> && other.key == key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "Option{key='$key'}"
}
