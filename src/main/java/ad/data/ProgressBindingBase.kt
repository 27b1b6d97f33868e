package ad.data

import app.ad.model.TrackingRecord
import app.ads4.AdLimitChecker
import app.schedule.OptionsFactory
import app.scheduler.SaveStrategy
import java.util.concurrent.ConcurrentHashMap

/**
 * The AdMob bidding units whose load is running, by "<name>_<tag>_<label>" (the key
 * BiddingRepository waits on). [load] takes a unit's load on: refused when the unit reached its
 * limit; the unit counts as loading only while its load runs.
 */
class ProgressBindingBase {
    private val loading: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun isLoading(key: String): Boolean = loading.contains(key)

    fun load(record: TrackingRecord, strategy: SaveStrategy): Boolean {
        val key = "${record.name}_${record.tag}_${record.label}"
        if (!loading.add(key)) return true
        try {
            val adUnit = OptionsFactory.build(record, null, null)
            return !AdLimitChecker.isLimitReached(adUnit)
        } finally {
            loading.remove(key)
        }
    }
}
