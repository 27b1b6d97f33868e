package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.model2.ConfigRecord
import app.strings.StringDecoder
import app.ui2.IntentViewModel
import com.ixvelio.bloodpressure.health.view.activity.InformationActivity

/**
 * View model of the screens that show health-knowledge tiles: the tiles live in listData, and a
 * tile tapped in the grid (select) or in a card list (onItemClick) opens its article.
 */
open class BaseChartViewModel : CountViewModel() {

    @JvmField
    val listData = MutableLiveData<List<ConfigRecord>>()

    fun select(item: ConfigRecord?) {
        if (item != null) handleRequest(item)
    }

    fun onItemClick(item: ConfigRecord?) {
        if (item != null) onItemClicked(item)
    }

    open fun onItemClicked(item: ConfigRecord) {
        handleRequest(item)
    }

    // Opens the article page of the tapped tile.
    open fun handleRequest(request: ConfigRecord) {
        AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.GENERAL, EventAction.CLICK)
        IntentViewModel.startActivityDefault(this, com.bumptech.glide.O_2.LLL(request), InformationActivity::class.java, 4)
    }
}
