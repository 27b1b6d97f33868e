package model

/** A stored bid of an ad unit and when it was received. */
class BidEntry(val unitId: String, val timestamp: Long)
