package ad

/** Why an ad could not be had: a code and a message. */
class AdError(val code: String, val message: String)
