/*
 * Decides whether an event with the given label may proceed, answering true unless stored
 * thresholds say otherwise. Labels outside three decoded constants, or a missing primarySettings,
 * short-circuit to true after logging with the logger's tag. Otherwise a record count is taken on
 * the IO dispatcher and passed, with label-specific config fields, to logger.isEligible, whose
 * result is returned.
 */
package app.chart

import ad.data.RuleSyncBinding
import android.util.Log
import app.bp.stats.countRecordsByKey
import app.db.migrations.HealthDataStore
import app.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkEvent(logger: ConfigSync, label: String): Boolean {
    return if (
        label != StringDecoder.decode("")
        && label != StringDecoder.decode("")
        && label != StringDecoder.decode("")
    ) {
        Log.i(
            logger.tag,
            StringDecoder.decode("") + label
        )
        // the decoded text is not used
        StringDecoder.decode("")
        true
    } else {
        // The dao is cast to RuleSyncBinding, so any other dao type throws ClassCastException
        // here. A null summary and a null primarySettings both lead to the null branch.
        val config = (HealthDataStore.getInstance().settingsStore.dao as RuleSyncBinding).loadHealthSummary()?.primarySettings

        if (config == null) {
            Log.i(
                logger.tag,
                StringDecoder.decode("") + label
            )
            StringDecoder.decode("")
            true
        } else {
            val recordStore = LaunchRecords.instance.bridge
            // Two labels count with a fixed decoded key and a fixed decoded day string. Any other
            // label counts with a null key and the label itself as the day string.
            val target = if (
                label == StringDecoder.decode("")
                || label == StringDecoder.decode("")
            ) {
                withContext(Dispatchers.IO) {
                    countRecordsByKey(
                        StringDecoder.decode(""),
                        recordStore,
                        todayString = StringDecoder.decode("")
                    )
                }
            } else {
                withContext(Dispatchers.IO) {
                    countRecordsByKey(null, recordStore, todayString = label)
                }
            }

            StringDecoder.decode("")

            // Each label selects which three config fields feed isEligible. A label that passed
            // the first check but matches no branch returns true.
            when (label) {
                StringDecoder.decode(""), StringDecoder.decode("") -> {
                    logger.isEligible(label, target, config.underlined, config.spacing, config.offset)
                }
                StringDecoder.decode("") -> {
                    logger.isEligible(label, target, config.italic, config.startIndex, config.endIndex)
                }
                else -> {
                    true
                }
            }.also { ret ->
                StringDecoder.decode("")
                // This return exits checkEvent directly from the also block, so the value of the
                // when is the function's result.
                return ret
            }
        }
    }
}
