package app.ui

import app.model2.LaunchRequest

// The page and screen bases read a launch request under these names.

/** The activity class to start, if any. */
internal val LaunchRequest.targetClass: Class<*>?
    get() = target

/** Whether the screen that asked for the launch closes after it. */
internal val LaunchRequest.finishCurrent: Boolean
    get() = finishOnResult

/** Set once the request has been carried out, so that a re-delivered value does nothing. */
internal var LaunchRequest.handled: Boolean
    get() = launched
    set(value) { launched = value }
