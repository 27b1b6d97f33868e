package app.bootstrap

/** The permission-result callback of the step screen (CallbackDispatcher tag 8). */
typealias PermissionResultCallback = CallbackDispatcher
