package ad.data

import app.ad.model.TrackingRecord
import app.ads4.AdLimitChecker
import app.schedule.OptionsFactory
import app.scheduler.SaveStrategy
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The AdMob bidding units whose load is running, by "<name>_<tag>_<label>" (the key
 * BiddingRepository waits on). [load] takes a unit's load on: refused when the unit reached its
 * limit; otherwise started through the unit's strategy on the main thread (where the ad SDKs load),
 * and the unit counts as loading while it runs.
 */
class ProgressBindingBase {
    private val loading: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val scope = CoroutineScope(Dispatchers.Main)

    fun isLoading(key: String): Boolean = loading.contains(key)

    fun load(record: TrackingRecord, strategy: SaveStrategy): Boolean {
        val key = "${record.name}_${record.tag}_${record.label}"
        if (!loading.add(key)) return true
        val adUnit = OptionsFactory.build(record, null, null)
        if (AdLimitChecker.isLimitReached(adUnit)) {
            loading.remove(key)
            return false
        }
        scope.launch {
            try {
                strategy.load(record)
            } finally {
                loading.remove(key)
            }
        }
        return true
    }
}
