/*
 * Keeps paging and loading state for count-style pages in LiveData fields that views observe, and
 * builds styled text from the current count. loadData starts ItemsLoader on the IO dispatcher,
 * passing it the constants, an empty list and this view model. setRange stores constants that
 * load() later passes to loadData, so setRange must be called first or load() does nothing.
 * pageLimit and setPageSize are other names for limit and loadData.
 */
package app.viewmodel

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding2.AppContextHolder
import app.model2.AppConstants
import app.model2.PageKey
import app.ui2.IntentViewModel
import com.ixvelio.bloodpressure.health.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 计数视图模型
 */
abstract class CountViewModel : IntentViewModel() {

    /**
     * Page size, 6 unless changed here or through pageLimit.
     */
    @JvmField
    var limit = 6
    /**
     * Milliseconds since the epoch, captured once when the view model is constructed.
     */
    @JvmField
    var startTime = System.currentTimeMillis()

    // 加载状态 LiveData
    @JvmField
    val loadingLiveData = MutableLiveData(false)

    // 标志 LiveData
    @JvmField
    val flagLiveData = MutableLiveData(false)

    @JvmField
    val listLiveData = MutableLiveData<List<Any>>()

    @JvmField
    val messageLiveData = MutableLiveData<Any?>()

    // 计数 LiveData
    @JvmField
    val countLiveData = MutableLiveData<Int>(0)

    /**
     * Open no-op hook; nothing in this class calls it.
     */
    open fun onCountChanged(newCount: Int) {
        // 子类可以重写此方法来处理 count 变化
    }

    /**
     * If the count is 12, the resource is formatted with "12" and the first "12" in the result is
     * styled; a null count becomes the text "null".
     */
    fun buildCountText(): SpannableString {
        // 动态生成文本内容
        val targetCount = countLiveData.value.toString()
        val baseText = AppContextHolder.getContext().resources.getString(R.string.settings_backup_text, targetCount)

        val spannableString = SpannableString(baseText)

        // 找到数量文本的位置并设置颜色和字号
        val targetIndex = baseText.indexOf(targetCount)
        // When the count text is not found, the string is returned without spans.
        if (targetIndex >= 0) {
            // The end is exclusive: a start of 5 with "12" gives an end of 7.
            val targetEndIndex = targetIndex + targetCount.length
            spannableString.setSpan(
                ForegroundColorSpan(Color.BLACK),
                targetIndex,
                targetEndIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The single-argument AbsoluteSizeSpan size is in pixels.
            spannableString.setSpan(
                AbsoluteSizeSpan(40),
                targetIndex,
                targetEndIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannableString
    }


    /**
     * Each call builds a new empty list and launches a new coroutine; earlier launches are not
     * cancelled.
     */
    fun loadData(constants: AppConstants) {

        val tiles = ArrayList<PageKey>()

        // 使用 viewModelScope 在后台线程中执行
        viewModelScope.launch(Dispatchers.IO) {
            ItemsLoader(constants, tiles, this@CountViewModel).run()
        }
    }

    // The same load and page limit under the names the step and water-result pages use
    var pageLimit: Int
        get() = limit
        set(value) {
            limit = value
        }

    fun setPageSize(constants: AppConstants) = loadData(constants)

    /**
     * Null until setRange is called.
     */
    private var range: AppConstants? = null

    fun setRange(constants: AppConstants) {
        range = constants
    }

    fun load() {
        range?.let { loadData(it) }
    }
}
