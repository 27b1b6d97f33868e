package app.viewmodel

import kotlinx.coroutines.flow.collectLatest

// ObserveLatestTask类，用于处理最新数据并更新UI
class ObserveLatestTask(private val detailHandler: FlowViewModel) {

    // 挂起函数，处理最新数据并更新UI
    suspend fun run() {
        // 监听最新数据流的变化
        detailHandler.latestFlow.collectLatest { latest ->
            // 提交最新数据到数据适配器
            SubmitPagingDataJob(detailHandler).run(latest)
        }
    }
}
