package app.ui

import app.viewmodel.BloodPressureHistoryViewModel
import kotlinx.coroutines.delay

/**
 * Reloads the latest reading once a minute for as long as the calling coroutine stays active.
 */
class PeriodicRefreshTask(val owner: HomeDataFragment) {
    public suspend fun run() {
        while (true) {
            val model = owner.viewModel as? BloodPressureHistoryViewModel
            if (model != null) {
                model.loadLatestReading()
            }
            delay(60_000L)
        }
    }
}
