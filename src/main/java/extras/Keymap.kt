package extras

/**
 * A model's weights by name, read from its weights file. keyMapping renames file keys to the
 * names the model reads; no file key needs a new name here, so it is empty.
 */
class Keymap(@JvmField val weights: Map<String, Matrix>) {

    companion object {
        @JvmField
        val keyMapping: Map<String, String> = emptyMap()
    }
}
