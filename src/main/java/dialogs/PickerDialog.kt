package dialogs

/** The picker dialog the dispatcher hears the chosen time from. */
typealias PickerDialog = app.dialog.AlarmTimePickerDialog
