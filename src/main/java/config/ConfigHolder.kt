package config

/** One parsed block of the remote configuration; [value] is the block's parsed form. */
class ConfigHolder(@Volatile var value: Any?) {
    companion object {
        /** The block's parsed form, as a background task hands it on. */
        @JvmStatic
        fun load(holder: ConfigHolder): Any? = holder.value
    }
}
