/*
 * Holds the live state of a chart screen: two stored boolean preferences mirrored into LiveData,
 * the chart entries, a session range and a count. onCountChanged saves one preference, chosen by
 * the count, and then publishes the stored value again. Value labels are built by ChartDataModel
 * from whatever entries are current at that moment. An item click logs an analytics event,
 * finishes two activities if they are running, and then posts navigation to InformationActivity.
 * launchLoad runs LoadListJob in viewModelScope, so the job is cancelled when the view model is
 * cleared.
 */
package app.viewmodel

import app.analytics.AnalyticsLogger
import app.analytics.EventCategory.DASHBOARD as EventCallback
import app.analytics.EventAction.CLICK as EventErrorCallback
import androidx.lifecycle.MutableLiveData
import app.entity.Session
import androidx.lifecycle.viewModelScope
import app.chart.data.Entry
import com.ixvelio.bloodpressure.health.view.activity.FunctionManagerActivity
import com.ixvelio.bloodpressure.health.view.activity.InformationActivity
import com.ixvelio.bloodpressure.health.view.activity.WaterHistoryActivity
import values.EmptyMarker
import app.chart.render2.ValueLabelFormatter
import kotlinx.coroutines.launch
import app.model2.ConfigRecord
import org.greenrobot.eventbus.EventBus
import app.util.ChartUpdateCallback
import app.extras.Extras as Utils
import app.binding2.AppContextHolder
import app.binding2.PrefItem
import app.chart.ChartDataModel
import app.chart.TranscoderRegistry
import app.model2.ChartLabel
import app.chart.ActivityStack

class DashboardViewModel : BaseChartViewModel(), ValueLabelFormatter{
    /**
     * The boolean key-value store defaults to false, and flagData starts from the value stored
     * when the view model is created.
     */
    val flagPreference = ChartUpdateCallback.newBooleanKeyValue(AppContextHolder, Utils.decode(""), false)
    @JvmField
    val flagData = MutableLiveData(flagPreference.load())
    /**
     * The unit preference defaults to false, and unitData starts from its stored value.
     */
    val unitPreference = PrefItem(Utils.decode(""), false, 0)
    @JvmField
    val unitData = MutableLiveData(unitPreference.load())
    val labelsData = MutableLiveData<List<*>?>()
    val formatter = TranscoderRegistry()

    /**
     * Only counts 0 and 1 act; every other count is ignored. Each of these two cases saves true
     * and then reloads, so the LiveData shows what was stored. For example, a count of 1 sets
     * unitPreference to true and then sets unitData to true.
     */
    override fun onCountChanged(count: Int) {
        when(count){
            0 -> {
                flagPreference.save(true)
                flagData.value =flagPreference.load()as Boolean
            }
            1 -> {
                unitPreference.save(true)
                unitData.value =unitPreference.load()as Boolean
            }
        }
    }
    @JvmField
    val entriesData= MutableLiveData<List<ChartLabel>?>()
    @JvmField
    val rangeData= MutableLiveData<Session>()

    /**
     * Entries always get an empty label, so only values show text.
     */
    override fun formatEntry(entry: Entry): String {
       return  ""
    }
    override fun formatValue(value: Float): String {
        // entriesData may still be null before the first load, and that null is passed through to
        // the formatter.
        return ChartDataModel.formatAxisLabel(value, entriesData.value)
    }
    @JvmField
    val countData = MutableLiveData(0)
    /**
     * The event is logged and the activities are closed before navigation is posted.
     */
    override fun onItemClicked(item: ConfigRecord) {
        AnalyticsLogger.logEvent(Utils.decode(""), null, EventCallback, EventErrorCallback)
        resetAndFinish()
        postNavigation(com.bumptech.glide.O_2.LLL(item), InformationActivity::class.java, true)
    }
    var isSelected = false

    /**
     * Both parameters have defaults, so launchLoad() runs the job with a null entry and a count of
     * 0.
     */
    fun launchLoad(entry: Entry? = null, count: Int = 0) {
        viewModelScope.launch {
            LoadListJob(this@DashboardViewModel, entry, count).run()
        }
    }

    companion object{
       @JvmStatic
       fun resetAndFinish() {
            EventBus.getDefault().post(EmptyMarker())
           val holder = ActivityStack.holder
           if(holder.value.isActivityRunning(FunctionManagerActivity::class.java))
               holder.value.finishActivity(FunctionManagerActivity::class.java)
           if(holder.value.isActivityRunning(WaterHistoryActivity::class.java))
               holder.value.finishActivity(WaterHistoryActivity::class.java)
        }
    }
}
