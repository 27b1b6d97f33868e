package comparison

/** What comparing the cached ads and the bids of a format gave. */
sealed class ComparisonResult
