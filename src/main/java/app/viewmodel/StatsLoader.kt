/*
 * Builds the dashboard's chart state from grouped records and publishes each stage into
 * DashboardViewModel's LiveData as soon as it is ready. Database and builder work runs under
 * Dispatchers.IO. The .value writes happen back on the caller's context, which must be the main
 * thread because LiveData.setValue requires it. The summed labels are produced first, and both
 * ChartDataBuilder and ChartDataBuilder2 then consume that one list.
 */
package app.viewmodel

import app.bootstrap.IapSetup
import app.bp.stats.GroupedRecordLoader
import app.chart.ChartDataBuilder2
import app.model2.ChartLabel
import model.Period
import model.ReportGroup
import app.entity.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be passed directly as a coroutine
 * body; invoke ignores the scope it receives.
 */
class StatsLoader(private val viewModel: DashboardViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    /// Загружает сгруппированные записи, суммирует их и публикует метки, данные графика, подписи и цель выбранной записи.
    suspend fun load() {
        viewModel.isSelected = true

        // Читаем сгруппированные записи
        val container = IapSetup.getNetworkComponent()
        val repository = container.recordManager
        val records: List<ReportGroup> = withContext(Dispatchers.IO) { GroupedRecordLoader(repository).load() }

        // Преобразуем в суммированные метки
        val entries = mutableListOf<ChartLabel>()
        for (group in records) {
            val header = group.header
            // The cast is unchecked, so an item that is not a Session fails inside sumOf. For
            // example, priorities 3 and 5 give a value of 8.
            val value = (group.items as List<Session>).sumOf { it.priority }
            // With a target of 10 and a value of 8 the label is BELOW_TARGET; a target of exactly
            // 8 gives TARGET_REACHED, because the test is strictly greater-than.
            val label = ChartLabel(value.toFloat(), if (header.todayTargetWater > value) Period.BELOW_TARGET else Period.TARGET_REACHED, header.todayDateTime)
            entries.add(label)
        }

        // Публикуем основной список точек
        viewModel.entriesData.value = entries

        // Готовим chartData
        val builtChart = withContext(Dispatchers.IO) { ChartDataBuilder(ArrayList(entries), viewModel).build() }
        viewModel.messageLiveData.value = builtChart

        // Загрузка меток
        val registry = viewModel.formatter
        val chartLabels = withContext(Dispatchers.IO) { ChartDataBuilder2(entries, registry).build() }
        viewModel.labelsData.value = chartLabels

        // Цель для выбранной записи
        val range = viewModel.rangeData.value
        // countData changes only when a range is selected and an entry exists for its start time;
        // otherwise it keeps its previous value.
        if (range != null) {
            val rangeContainer = IapSetup.getNetworkComponent()
            val dataStore = rangeContainer.recordManager.store
            val dayEntryByRange = dataStore.findByTime(range.startTime)
            if (dayEntryByRange != null) {
                viewModel.countData.value = dayEntryByRange.todayTargetWater
            }
        }
    }
}
