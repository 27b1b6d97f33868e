package app.viewmodel

import android.animation.ValueAnimator
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.dialog.AnimatorStateListener
import app.model2.ResultType
import app.strings.StringDecoder
import app.ui2.IntentViewModel
import com.ixvelio.bloodpressure.health.view.activity.ResultManagerActivity
import java.io.Serializable
import kotlin.ranges.eee
import kotlinx.coroutines.launch

class ResultViewModel : IntentViewModel() {

    val titleLiveData = MutableLiveData<String>()
    val dataLiveData = MutableLiveData<Any>()
    val messageLiveData = MutableLiveData<String>()

    val stepLiveData = MutableLiveData(0)
    val labelLiveData = MutableLiveData("")

    val errorLiveData = MutableLiveData<String>()

    val loadingLiveData = MutableLiveData(false)
    val successLiveData = MutableLiveData(false)
    val finishedLiveData = MutableLiveData(false)

    var animator: ValueAnimator? = null
    var animating = false

    fun animateProgress(days: Int) {
        val maxProgress = eee(days.toFloat() / 500) * 100

        val animator = ValueAnimator.ofFloat(0f, maxProgress).apply {
            duration = 2_000L
            addUpdateListener(ResultViewModel_AnimateProgress_KUpdateListener(this@ResultViewModel, maxProgress, days))
            addListener(AnimatorStateListener(this@ResultViewModel, 3))
            start()
        }
        this.animator = animator
    }

    fun onStepChanged(step: Int) {
        if (step == 0) {
            AnalyticsLogger.logEvent2(
                StringDecoder.decode(""),
                null,
                EventCategory,
                EventAction
            )
        }

        viewModelScope.launch { StepChangedJob(this@ResultViewModel).run() }
    }

    fun openResultActivity() {
        Intent().apply {
            putExtra(StringDecoder.decode(""), ResultType.DEFAULT.id)
            putExtra(StringDecoder.decode(""), dataLiveData.value as Serializable?)
        }.also {
            postNavigation(it, ResultManagerActivity::class.java, true)
        }
    }

}
