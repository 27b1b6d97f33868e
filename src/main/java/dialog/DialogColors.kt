package dialog

import app.dialog.DialogType

/** The kind (DialogType code) of the BMI screen's prompt. */
object DialogColors {
    @JvmField
    val main = Kinds(DialogType.STANDARD.code)

    class Kinds(@JvmField val kind: Int)
}
