/*
 * Holds result screen state as LiveData, animates a progress value from a day count, and routes
 * step changes and result navigation. animateProgress starts a two-second float animator whose
 * update listener receives the maximum and the day count. onStepChanged, also reachable as
 * loadData, logs an event for step 0 and then runs StepChangedJob. openResultActivity packages the
 * current session into an intent for ResultManagerActivity.
 */
package app.viewmodel

import android.animation.ValueAnimator
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.entity.Session
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.dialog.AnimatorStateListener
import model.ResultExtra
import model.SessionState
import app.strings.StringDecoder
import app.ui2.IntentViewModel
import com.ixvelio.bloodpressure.health.view.activity.ResultManagerActivity
import java.io.Serializable
import kotlinx.coroutines.launch

class ResultViewModel : IntentViewModel() {

    @JvmField
    val titleLiveData = MutableLiveData<Boolean>()
    @JvmField
    val dataLiveData = MutableLiveData<Session>()
    @JvmField
    val messageLiveData = MutableLiveData<List<SessionState>>()

    @JvmField
    val stepLiveData = MutableLiveData(0)
    @JvmField
    val labelLiveData = MutableLiveData("")

    val errorLiveData = MutableLiveData<String>()

    val loadingLiveData = MutableLiveData(false)

    /** The loading state under the name the progress animation's listener uses. */
    @JvmField
    val loading = loadingLiveData
    @JvmField
    val successLiveData = MutableLiveData(false)
    @JvmField
    val finishedLiveData = MutableLiveData(false)

    var animator: ValueAnimator? = null
    @JvmField
    var animating = false

    fun animateProgress(days: Int) {
        // Days are scaled against 500 and clamped to 0–100: 125 days gives 25, 600 days gives 100,
        // a negative count gives 0.
        val maxProgress = (days.toFloat() / 500).coerceIn(0.0f, 1.0f) * 100

        val animator = ValueAnimator.ofFloat(0f, maxProgress).apply {
            duration = 2_000L
            addUpdateListener(ProgressAnimListener(this@ResultViewModel, maxProgress, days))
            addListener(AnimatorStateListener(this@ResultViewModel, 3))
            start()
        }
        this.animator = animator
    }

    /** onStepChanged under the name the cup binding's confirm calls (no step: no event logged). */
    fun loadData(step: Int?) = onStepChanged(step)

    fun onStepChanged(step: Int?) {
        if (step == 0) {
            AnalyticsLogger.logEvent2(
                StringDecoder.decode(""),
                null,
                EventCategory.DEFAULT,
                EventAction.DEFAULT
            )
        }

        // viewModelScope cancels the launched job when the view model is cleared.
        viewModelScope.launch { StepChangedJob(this@ResultViewModel).run() }
    }

    fun openResultActivity() {
        Intent().apply {
            putExtra(StringDecoder.decode(""), ResultExtra.DEFAULT.defaultValue)
            // If dataLiveData has no value yet, a null extra is added.
            putExtra(StringDecoder.decode(""), dataLiveData.value as Serializable?)
        }.also {
            postNavigation(it, ResultManagerActivity::class.java, true)
        }
    }

}
