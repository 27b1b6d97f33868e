package load

/** The options of one load: each set option's value, or the option's default. */
class TargetSize {
    private val values = HashMap<Option<*>, Any?>()

    fun get(option: Option<*>): Any? = if (values.containsKey(option)) values[option] else option.defaultValue
}
