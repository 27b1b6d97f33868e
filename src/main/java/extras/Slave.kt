package extras

import java.io.File

/**
 * One model task: its file-name prefix, the id of its rule file and where that file is fetched
 * from; keymap and ruleFile are set once the model and its rules are on hand.
 */
class Slave(
    @JvmField val prefix: String,
    @JvmField val ruleId: Int,
    @JvmField val url: String?
) {
    @JvmField
    var keymap: Keymap? = null

    @JvmField
    var ruleFile: File? = null
}
