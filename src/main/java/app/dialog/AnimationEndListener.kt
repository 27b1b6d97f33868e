package app.dialog

/**
 * The splash progress's listener as the start screen's dispatcher names it: kind 2 of the
 * animator listeners, which keeps StartViewModel.loading true while the progress runs and sets it
 * false at its end.
 */
typealias AnimationEndListener = AnimatorStateListener
