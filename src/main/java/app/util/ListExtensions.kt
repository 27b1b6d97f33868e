package app.util

/**
 * The element n places from the end: getFromEnd(1) is the last one.
 */
fun <T> List<T>.getFromEnd(n: Int): T = this[size - n]
