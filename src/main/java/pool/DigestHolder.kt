package pool

import java.security.MessageDigest

/** A pooled message digest. */
class DigestHolder(val digest: MessageDigest)
