package pricing

/** Pricing settings of the ad store; the price estimate is switched per network by [NetworkMappings]. */
class PricingSettings
