package dialog

import app.dialog.DialogType

/**
 * The kinds (DialogType codes) of the note and record screens' prompts: FIRST the note screen's
 * save prompt, SECOND its cancel prompts, THIRD the record screen's save prompt, FOURTH its
 * delete prompt. None of them carries an ad.
 */
enum class ColorSet(@JvmField val value: Int) {
    FIRST(DialogType.STANDARD.code),
    SECOND(DialogType.STANDARD.code),
    THIRD(DialogType.STANDARD.code),
    FOURTH(DialogType.STANDARD.code),
}
