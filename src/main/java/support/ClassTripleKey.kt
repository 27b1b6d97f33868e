package support

/** A map key of three classes. */
data class ClassTripleKey(val first: Class<*>, val second: Class<*>, val third: Class<*>)
