package registry

/** A decoder registered for data of [dataClass] that produces [resourceClass]. */
class DecoderEntry(val dataClass: Class<*>, val resourceClass: Class<*>)
