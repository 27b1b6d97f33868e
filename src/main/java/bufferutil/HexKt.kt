/*
 * Supplies lowercase hex digit characters, converts one hex character of either case to its
 * numeric value, and finds which segment of a SegmentedByteString holds a given byte offset.
 */
package bufferutil

import bytes.io.SegmentedByteString

internal val hexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
)

internal fun SegmentedByteString.segmentIndex(pos: Int): Int {
    // Binary search for (pos + 1) over the first segments.size entries of the directory.
    val key = pos + 1
    var low = 0
    var high = segments.size - 1
    var i = -1
    while (true) {
        if (low <= high) {
            val mid = (low + high) ushr 1
            val value = directory[mid]
            if (value < key) {
                low = mid + 1
                continue
            }
            if (value > key) {
                high = mid - 1
                continue
            }
            i = mid
        } else {
            // No entry equals the key, so low is its insertion point, stored negative and restored
            // by inv() at the return; e.g. entries 3 and 7 with pos 3 give key 4, i = -2, result
            // 1.
            i = -low - 1
        }
        break
    }
    return if (i >= 0) i else i.inv()
}

internal fun Char.hexDigitValue(): Int {
    return when (this) {
        in '0'..'9' -> this - '0'
        in 'a'..'f' -> this - 'a' + 10
        in 'A'..'F' -> this - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $this")
    }
}
