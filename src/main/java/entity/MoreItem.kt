package entity

/** The last row of a shortened recent-items list: there are more items than the ones shown. */
class MoreItem
