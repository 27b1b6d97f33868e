package dialogs

import androidx.fragment.app.DialogFragment

/** The base of the app's picker and confirm dialogs. */
open class BaseDialog : DialogFragment()
