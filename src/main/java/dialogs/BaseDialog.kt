package dialogs

/** The base of the app's dialogs. */
typealias BaseDialog = app.ui2.BaseDialogFragment
