package dialog

import app.dialog.DialogType

/** The kind (DialogType code) of the main screen's prompt. */
enum class DialogDefaults(@JvmField val kind: Int) {
    DEFAULT(DialogType.STANDARD.code),
}
