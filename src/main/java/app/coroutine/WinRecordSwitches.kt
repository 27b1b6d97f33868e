package app.coroutine

import app.ad.model.Region

/** The win record's first switch, as Repository.isEnabledFor reads it: whether smart bidding is on at all. */
val Region.enabled: Int
    get() = left
