package ads

import java.util.concurrent.ConcurrentHashMap

/** The running count of ads per "network_placement_type" key, checked against the placement's cap. */
class FrequencyLimiter {
    val counts: MutableMap<String, Int> = ConcurrentHashMap()
}
