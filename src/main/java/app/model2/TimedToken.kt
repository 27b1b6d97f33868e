/*
 * Holds a slot, timestamp, key and mutable pinned flag, with hand-written equality, hash and text
 * over all four fields.
 */
package app.model2

import app.strings.StringDecoder

// Equality, hash and text use the order timestamp, key, slot, pinned, unlike the constructor.
class TimedToken(val slot: Int, val timestamp: Long, val key: String, var pinned: Boolean) {

    /**
     * Equal only when all four fields match, so flipping pinned changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedToken) return false
        if (timestamp != other.timestamp) return false
        if (key != other.key) return false
        if (slot != other.slot) return false
        return pinned == other.pinned
    }

    /**
     * Uses the 31-multiplier scheme over the same fields, so equal tokens hash equally; a
     * re-pinned token stored in a hash set changes its hash.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = result * 31 + key.hashCode()
        result = result * 31 + slot
        return result * 31 + pinned.hashCode()
    }

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(""))
            .append(timestamp).append("")
            .append(key).append("")
            .append(slot).append("")
            .append(pinned).append(')')
            .toString()
    }
}
