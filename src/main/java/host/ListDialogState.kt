package host

import app.ui.SelectionFragment
import mirevel.InterstitialPlacement

/**
 * The medication screen that opens the reminder-time picker and the loading dialog: its view
 * model, and the interstitial ([pendingAd]) shown before it saves.
 */
typealias ListDialogState = SelectionFragment

val ListDialogState.pendingAd: InterstitialPlacement?
    get() = navigator
