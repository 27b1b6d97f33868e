package keys

import java.security.MessageDigest

/** Adds a cache key's parts to a digest. */
interface KeyUpdater {
    fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest)
}
