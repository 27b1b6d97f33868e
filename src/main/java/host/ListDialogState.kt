package host

import mirevel.BaseAdController

/** The list dialog's view model and the interstitial to show before it confirms. */
class ListDialogState(val viewModel: Any?, val pendingAd: BaseAdController?)
