package app.chart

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
        val config = HealthDataStore.getInstance().configStore.getCurrentConfig()

        if (config == null) {
            Log.i(
                logger.tag,
                StringDecoder.decode("") + label
            )
            StringDecoder.decode("")
            true
        } else {
            val recordStore = HealthDataStore.getInstance().recordStore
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
                return ret
            }
        }
    }
}
