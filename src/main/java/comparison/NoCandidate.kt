package comparison

/** Nothing to show for the format. */
object NoCandidate : ComparisonResult()
