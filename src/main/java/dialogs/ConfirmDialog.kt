package dialogs

/** The dialog whose action the dispatcher confirms: the loading dialog shown before an interstitial. */
typealias ConfirmDialog = app.dialog.LoadingDialog
