package comparison

import ad.BidMeta

/** One bid, shown without review. */
class SingleCandidate(val ad: BidMeta) : ComparisonResult()
