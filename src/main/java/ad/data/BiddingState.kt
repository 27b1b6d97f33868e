package ad.data

import java.util.concurrent.atomic.AtomicBoolean

/** Whether a bidding round is running. */
class BiddingState {
    val inProgress = AtomicBoolean(false)
}
