/*
 * Drives the water-record screen. It logs an analytics event, installs a back-press handler, and
 * sets up a three-column menu grid and an image click listener. It routes the view model's error,
 * loading, success and finished LiveData to WaterRecordDialogAction indexes 0 to 3. A Session
 * passed in the launch intent is used with the title flag set to false; otherwise a new Session is
 * used with the title flag set to true. The session's priority becomes one SessionState per
 * WaterAmount and starts the progress animation, then a launch job runs. onPause and onResume
 * pause and resume the view model's animator.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.recycler.MenuAdapter
import mirevel.InterstitialPlacement
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui2.BindingActivity
import app.binding.WaterTrackerBinding
import app.ui.BackPressCallback
import app.ui.FunctionObserver
import app.strings.StringDecoder
import app.entity.Session
import app.handlers.WaterClickListener
import app.handlers.WaterRecordDialogAction
import app.handlers.WaterRecordLaunchJob
import kotlinx.coroutines.launch
import model.SessionState
import model.WaterAmount
import app.viewmodel.ResultViewModel

class WaterRecordActivity : BindingActivity<WaterTrackerBinding, ResultViewModel>(
    ResultViewModel::class.java,
    2131558450,
    11
) {
    var adPlacement: InterstitialPlacement? = null
    override fun setupViews() {
        AnalyticsLogger.logEvent(
            StringDecoder.decode(""),
            null,
            EventCategory.DEFAULT,
            EventAction.DEFAULT
        )
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 13))
        mBinding?.let { binding ->
            val listener = WaterClickListener(this, 0)
            binding.image.setOnClickListener(listener)
            val recyclerView = binding.recycler
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            recyclerView.adapter = MenuAdapter(mViewModel)
        }
        mViewModel?.apply {

            errorLiveData.observe(this@WaterRecordActivity, FunctionObserver(10, WaterRecordDialogAction(this@WaterRecordActivity, 0)))
            loadingLiveData.observe(this@WaterRecordActivity, FunctionObserver(10, WaterRecordDialogAction(this@WaterRecordActivity, 1)))
            successLiveData.observe(this@WaterRecordActivity, FunctionObserver(10, WaterRecordDialogAction(this@WaterRecordActivity, 2)))
            finishedLiveData.observe(
                this@WaterRecordActivity,
                FunctionObserver(
                    10,
                    WaterRecordDialogAction(this@WaterRecordActivity, 3)
                )
            )


            // This holds the LiveData itself, not its value, so the assignments below notify
            // dataLiveData's observers.
            val newSession = dataLiveData
            // If the intent is null, dataLiveData keeps its earlier value, and the session block
            // below runs only when that value is non-null.
            intent?.let { launchIntent ->
                val serializable = launchIntent.getSerializableExtra(StringDecoder.decode(""))
                // An extra that is missing or is not a Session falls to the else branch.
                if (serializable is Session) {
                    newSession.value = serializable
                    titleLiveData.value = false
                } else {
                    newSession.value = Session()
                    titleLiveData.value = true
                }
            }
            val session = newSession.value
            session?.run {

                val states: MutableList<SessionState> = ArrayList()

                // A standard amount is preselected as stored, anything else falls back to the default entry.
                when (priority) {
                    // For example, a priority equal to ML_300's amount flags the entry with that
                    // amount as selected, while a priority matching none of the five amounts
                    // selects DEFAULT.
                    WaterAmount.ML_100.amount(),
                    WaterAmount.ML_200.amount(),
                    WaterAmount.ML_300.amount(),
                    WaterAmount.ML_400.amount(),
                    WaterAmount.ML_500.amount() -> {
                        // Each state's index is its position in WaterAmount.entries, so the list
                        // follows the enum's declaration order.
                        WaterAmount.entries.forEachIndexed { index, waterAmount ->
                            states.add(
                                SessionState(index, waterAmount.amount(), waterAmount.label(), priority == waterAmount.amount())
                            )
                        }
                    }

                    else -> {

                        WaterAmount.entries.forEachIndexed { index, waterAmount ->

                            val sessionState = if (waterAmount == WaterAmount.DEFAULT) {
                                SessionState(index, waterAmount.amount(), waterAmount.label(), true)
                            } else {
                                SessionState(index, waterAmount.amount(), waterAmount.label(), false)
                            }
                            states.add(sessionState)
                        }
                    }
                }
                // The states are published before the animation starts, and both use the same
                // priority value.
                this@apply.messageLiveData.value = states
                this@apply.animateProgress(priority)
            }
        }
        // Launched last, after dataLiveData, titleLiveData and messageLiveData hold their values.
        mViewModel?.viewModelScope?.launch(block = WaterRecordLaunchJob(this, null))
    }

    override fun onPause() {
        super.onPause()
        mViewModel?.run {
            // waterCup only scopes the call: the animator paused here belongs to the view model.
            if (animator?.isRunning == true) {
                mBinding?.waterCup?.run {
                    animator?.run {
                        pause()
                    }
                }
            }
        }

        // This call reaches the animator whether or not it was running.
        mViewModel?.run {
            animator?.run {
                pause()
            }
        }
    }

    /**
     * Mirrors onPause: the view model's animator is resumed first when it reports paused, then
     * again without any check.
     */
    override fun onResume() {
        super.onResume()
        mViewModel?.run {
            if (animator?.isPaused == true) {
                mBinding?.waterCup?.run {
                    animator?.run {
                        resume()
                    }
                }
            }
        }
        mViewModel?.run {
            animator?.run {
                resume()
            }
        }
    }

    companion object {
        const val INITIAL_TYPE = 0
    }
}
