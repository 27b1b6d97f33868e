package estimate

/** Marks a bid whose price is estimated on the device (the network gives none). */
class PriceEstimator
