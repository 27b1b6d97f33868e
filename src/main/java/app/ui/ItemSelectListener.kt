package app.ui

/**
 * The name the blood-pressure page gives its listeners (0 the chart's value taps, 1 the
 * notification prompt, 2 the exact-alarm prompt); the one class is [ActionCallback], which also
 * answers the range picker (3).
 */
typealias ItemSelectListener = ActionCallback
