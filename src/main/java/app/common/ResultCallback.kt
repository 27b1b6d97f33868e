package app.common

/** The activity-result callback of the chart screen's launcher (CallbackDispatcher tag 6). */
typealias ResultCallback = app.bootstrap.CallbackDispatcher
