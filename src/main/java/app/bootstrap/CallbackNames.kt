package app.bootstrap

/** The activity-result callback of the home screen's settings launcher (CallbackDispatcher tag 5). */
typealias LauncherCallback = CallbackDispatcher

/** The permission-result callback of the step screen (CallbackDispatcher tag 8). */
typealias PermissionResultCallback = CallbackDispatcher
