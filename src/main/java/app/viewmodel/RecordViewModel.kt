/*
 * Holds the record flow, the selected index, the history and the paging adapter for a record
 * screen. loadRecord finds a Threshold by the given id, or by an id saved in preferences, then
 * starts RecordsPagerLoader in viewModelScope. Only one such job is kept, and a new selection
 * cancels the previous one. rangeMode is read from preferences once, at construction.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding2.AppContextHolder
import app.binding2.PrefItem
import app.bootstrap.IapSetup
import app.entity.Threshold
import app.model2.AppSettings
import app.model2.UnitSystem
import app.recycler.ItemPagingAdapter
import app.strings.StringDecoder
import app.ui2.IntentViewModel
import app.util.ChartUpdateCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// 记录视图模型
class RecordViewModel : IntentViewModel() {

    // 定义记录流
    lateinit var recordFlow: Flow<Any>

    // 结果存储在LiveData中
    @JvmField
    val resultLiveData = MutableLiveData<Any>()

    // 从偏好设置读取的范围模式
    var rangeMode: Int

    init {
        // The default is UnitSystem.DEFAULT.code, and the cast through Number accepts any numeric
        // type that load returns.
        val storedRangeMode: Int = (PrefItem(StringDecoder.decode(""), UnitSystem.DEFAULT.code, 0).load() as Number).toInt()
        rangeMode = storedRangeMode
    }

    // 当前选中的索引
    var selectedIndex = 0

    // 记录历史
    var history: List<*> = ArrayList<Any>()

    // 列表适配器
    val listener = ItemPagingAdapter(this)

    // 正在收集所选记录分页的任务
    private var loadJob: Job? = null

    // 加载指定记录
    fun loadRecord(recordId: Long?, index: Int?) {
        // A null index keeps the previous selection.
        index?.let { selectedIndex = it }

        // 未指定记录时使用偏好设置中保存的记录
        val record: Threshold? = if (recordId != null) {
            IapSetup.run {
                // The lookup runs on the calling thread.
                networkComponent.recordsHolder.ruleDao.findById(recordId)
            }
        } else {
            // AppSettings.DEFAULT.value is used when no id is saved.
            val storedRecordId: Long = (ChartUpdateCallback.newLongKeyValue(
                AppContextHolder,
                StringDecoder.decode(""),
                AppSettings.DEFAULT.value
            ).load() as Number).toLong()
            IapSetup.run {
                networkComponent.recordsHolder.ruleDao.findById(storedRecordId)
            }
        }

        // If no record is found, nothing is launched and any earlier job keeps running.
        record?.let { loaded ->
            // 先停止上一条记录的收集，以免其旧分页覆盖新的选择
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                RecordsPagerLoader(this@RecordViewModel, loaded).load()
            }
        }
    }

    /** loadRecord under the name the filter dialog's listener calls. */
    fun selectRecord(recordId: Long?, index: Int?) = loadRecord(recordId, index)
}
