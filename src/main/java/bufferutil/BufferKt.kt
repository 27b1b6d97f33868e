package bufferutil

import bytes.io.BufferedSource
import bytes.io.SegmentList as Options
import bytes.io.Segment

internal val hexBytes =
        "0123456789abcdef".toByteArray(charset = Charsets.UTF_8)

internal fun BufferedSource.readUtf8LineStrict(limit: Long): String {
    // limit is the index of the '\n'. The limit > 0 check keeps index -1 from being read. With
    // "ab\r\n" and limit 3, two chars are read and two bytes skipped.
    if (limit > 0 && this[limit - 1] == '\r'.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readString(limit - 1, Charsets.UTF_8)
        skip(2)
        return result

    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readString(limit, Charsets.UTF_8)
        skip(1)
        return result
    }
}

/**
 * Walks the trie of [options] against the bytes of this buffer. Returns the option index the trie
 * leads to, or the last prefix index seen when a byte does not match. When the buffer runs out
 * before the trie does, returns -2 if [selectTruncated] is set and the last prefix index otherwise.
 */
internal fun BufferedSource.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    // An empty buffer has no segments, so it is treated as truncated at once.
    val head = this.head ?: return if (!selectTruncated) -1 else -2

    var pos = head.pos
    var limit = head.limit
    val trie = options.trie
    var data = head.data
    var segment: Segment? = head
    var prefixIndex = -1
    var triePos = 0

    // Each node is two ints, a count or negated run length, then a prefix index. A nextStep >= 0
    // is an option index, and a negative one is the negated trie offset of the next node.
    trieLoop@ while (true) {
        val node = trie[triePos]
        val nodePrefixIndex = trie[triePos + 1]
        triePos += 2
        if (nodePrefixIndex != -1) {
            prefixIndex = nodePrefixIndex
        }
        // Segments form a ring, and null marks that the buffer ran out after the last step.
        if (segment == null) {
            break
        }

        var nextStep = 0
        if (node < 0) {
            // A run of -node bytes that must all match in order.
            val runEnd = -node + triePos
            while (true) {
                val byte = data[pos++].toInt() and 0xff
                if (byte != trie[triePos++]) {
                    return prefixIndex
                }
                val runDone = triePos == runEnd

                if (pos == limit) {
                    segment = segment!!.next!!
                    pos = segment.pos
                    limit = segment.limit
                    data = segment.data
                    // Wrapping back to head means the buffer is used up. A run left incomplete is
                    // a truncated match.
                    if (segment === head) {
                        if (!runDone) {
                            break@trieLoop
                        }
                        segment = null
                    }
                }

                if (runDone) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // A choice among node bytes, each followed by its own next step.
            val byte = data[pos++].toInt() and 0xff
            val choiceEnd = triePos + node
            while (true) {
                if (triePos == choiceEnd) {
                    return prefixIndex
                }
                if (byte == trie[triePos]) {
                    // The next steps sit node entries after the matching choice bytes.
                    nextStep = trie[triePos + node]
                    if (pos == limit) {
                        segment = segment!!.next!!
                        pos = segment.pos
                        limit = segment.limit
                        data = segment.data
                        if (segment === head) {
                            segment = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        if (nextStep >= 0) {
            return nextStep
        }
        triePos = -nextStep
    }

    if (selectTruncated) {
        return -2
    }
    return prefixIndex
}

/** Compares bytes 1 until [bytesLimit] of [bytes] with the data starting at [segmentPos] of [segment]. */
internal fun rangeEquals(
        segment: Segment,
        segmentPos: Int,
        bytes: ByteArray,
        bytesLimit: Int
): Boolean {
    var current = segment
    var pos = segmentPos
    var limit = current.limit
    var data = current.data

    for (i in 1 until bytesLimit) {
        if (pos == limit) {
            current = current.next!!
            data = current.data
            pos = current.pos
            limit = current.limit
        }
        if (data[pos] != bytes[i]) return false
        pos++
    }

    return true
}
