/*
 * Loads grouped records from the water repository, flattens their items and builds one chart label
 * per group, then publishes labels, two chart data sets, recent items, today's target and intake
 * to the owner. ChartDataBuilder and RecentItemsSelector run on Dispatchers.IO; every LiveData
 * assignment happens back on the caller's context. It ends by starting a progress animator and
 * storing it on the owner.
 */
package app.viewmodel

import android.animation.ValueAnimator
import app.binding2.getStartOfDay
import app.chart.ChartDataBuilder2
import app.db.migrations.HealthDataStore
import app.dialog.AnimatorStateListener
import app.entity.Session
import app.model2.ChartLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Period

class LoadRecordsJob(private val owner: BloodPressureHistoryViewModel) {

    suspend fun run() {
        owner.animating = true

        val source = HealthDataStore.getInstance().waterRepository.loadGroups()

        // Every item of every group, and one label per group with its total
        val items = ArrayList<Session>()
        val labels = ArrayList<ChartLabel>()
        source.forEach { ex ->
            val header = ex.header
            var sum = 0
            (ex.items as List<Session>).forEach {
                items.add(it)
                sum += it.priority
            }
            // A group is BELOW_TARGET only when its header target exceeds the total; a total of
            // 500 against a target of 500 counts as reached.
            labels.add(
                ChartLabel(
                    sum.toFloat(),
                    if (header.todayTargetWater > sum) Period.BELOW_TARGET else Period.TARGET_REACHED,
                    header.todayDateTime
                )
            )
        }
        owner.labelsLiveData.value = labels

        owner.messageLiveData.value =
            withContext(Dispatchers.IO) { ChartDataBuilder(labels, owner).build() }

        owner.errorLiveData.value = ChartDataBuilder2(labels, owner.axisFormatter).build()

        owner.historyLiveData.value =
            withContext(Dispatchers.IO) { RecentItemsSelector(items).selectItems() }

        HealthDataStore.getInstance().waterRepository.waterDao.run {
            // With no record for the start of today, yearLiveData keeps its previous value.
            findByDate(getStartOfDay())?.let {
                owner.yearLiveData.value = it.todayTargetWater
            }
        }
        owner.selectedIndexLiveData.value = HealthDataStore.getInstance().waterRepository.getTodayIntake()

        // Percentage of today's target, 100 when no target is set
        val intake = (owner.selectedIndexLiveData.value ?: 0).toFloat()
        val target = (owner.yearLiveData.value ?: 0).toFloat()
        // E.g. intake 750 of 2000 gives 37; a zero ratio becomes 1 because coerceIn follows
        // coerceAtLeast(0), and shares above 100 are capped at 100.
        val animatedProgress = if (target != 0f) {
            ((intake / target) * 100).toInt().coerceAtLeast(0).coerceIn(1, 100)
        } else {
            100
        }

        ValueAnimator.ofInt(0, animatedProgress).apply {
            duration = 2_000L
            addUpdateListener(com.google.android.material.motion.ProgressUpdateListener(owner, 3))
            addListener(AnimatorStateListener(owner, 4))
            start()
        }.also {
            owner.valueAnimator = it
        }
    }

}
