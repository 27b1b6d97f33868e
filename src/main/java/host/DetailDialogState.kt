package host

import mirevel.BaseAdController

/** The detail dialog's view model and the interstitial to show before its result goes out. */
class DetailDialogState(val viewModel: Any?, val pendingAd: BaseAdController?)
