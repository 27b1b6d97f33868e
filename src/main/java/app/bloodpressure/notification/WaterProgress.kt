package app.bloodpressure.notification

import app.binding2.PrefItem
import app.binding2.getStartOfDay
import app.bp.stats.RecordManager
import app.strings.StringDecoder

/** Today's water intake (count) against today's target, as the goal nudge compares them. */
class WaterProgress(@JvmField val count: Int, @JvmField val target: Int)

/**
 * Today's progress: the intake so far and the target stored for today, or else the goal setting
 * (2000 by default, as the water progress notification reads it).
 */
fun RecordManager.getProgress(): WaterProgress {
    val target = value.findByDate(getStartOfDay())?.todayTargetWater
        ?: (PrefItem(StringDecoder.decode(""), 2000, 0).load() as Int)
    return WaterProgress(getTodayIntake(), target)
}
