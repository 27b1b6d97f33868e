/*
 * A full-screen overlay that plays a Lottie animation and cannot be cancelled. Its type comes from
 * the arguments and selects the background card and the animation, either the info-loading clip or
 * the record-success clip. The argument under loadingTimeKey sets how many times the animation
 * plays. An analytics event for the type is logged when the view is created and again in
 * dismissAllowingStateLoss, which then runs callback. The animation gets a DialogAnimatorListener
 * that holds this dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.ui2.BaseDialogFragment
import app.strings.StringDecoder
import com.airbnb.lottie.LottieAnimationView

class LoadingDialog : BaseDialogFragment(R.layout.dialog_loading) {

    /**
     * Holds one of the type tags in the companion. It stays null until onCreate, and stays null if
     * there are no arguments.
     */
    var type: String? = null
    var animationView: LottieAnimationView? = null
    /**
     * Holds the number of extra plays after the first. When it is null, setRepeatCount is skipped
     * and the animation keeps its own setting.
     */
    var repeatCount: Int? = null
    /**
     * Runs at the end of dismissAllowingStateLoss, after the analytics event.
     */
    @JvmField var callback: Action? = null

    companion object {
        @JvmField
        var loadingTypeKey = "loadingType"

        @JvmField
        var loadingTimeKey = "loadingTime"

        @JvmField
        var infoLoadingType = "infoLoading"

        @JvmField
        var editCompleteType = "editComplete"

        @JvmField
        var addCompleteType = "addComplete"

        @JvmField
        var bsRecordCompleteType = "bsRecordComplete"

        @JvmField
        var bmiRecordCompleteType = "bmiRecordComplete"

        @JvmField
        var waterRecordCompleteType = "waterRecordComplete"

        @JvmField
        var medicationRecordCompleteType = "medicationRecordComplete"

        @JvmField
        var medicationBriefCompleteType = "medicationBriefComplete"

        /**
         * Every key and type tag is replaced at class load. The when branches below compare
         * against these decoded values, not the plain defaults.
         */
        init {
            // the plain defaults are replaced by the decoded values
            loadingTypeKey = StringDecoder.decode("")
            loadingTimeKey = StringDecoder.decode("")
            infoLoadingType = StringDecoder.decode("")
            editCompleteType = StringDecoder.decode("")
            addCompleteType = StringDecoder.decode("")
            bsRecordCompleteType = StringDecoder.decode("")
            bmiRecordCompleteType = StringDecoder.decode("")
            waterRecordCompleteType = StringDecoder.decode("")
            medicationRecordCompleteType = StringDecoder.decode("")
            medicationBriefCompleteType = StringDecoder.decode("")
            // The result of this call is not stored.
            StringDecoder.decode("")
        }

        /**
         * A DataUtils built from the integer 0 and the byte 0.
         */
        @JvmField
        val defaultInstance = DataUtils(0, 0.toByte())

        /** A loading dialog of the given page count and type text (built by DataUtils). */
        @JvmStatic
        fun newTextFragment(type: Int, text: String?): LoadingDialog = DataUtils.newTextFragment(type, text)
    }

    override fun applyWindowStyle() {
        try {
            dialog?.run {
                // Neither the back key nor a tap outside closes this dialog, unlike the pickers.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                window?.let {
                    if (!requireActivity().isFinishing) {
                        it.decorView.setPadding(0, 0, 0, 0)
                        // The window fills the screen in both directions, so the overlay covers
                        // everything behind it.
                        it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The order is: dismiss first, then log the close event matching type, then run callback. A
     * type that matches no branch, or a null type, logs nothing but still runs callback.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // when compares strings with equals, so type matches a tag by content even if the dialog
        // was rebuilt from saved arguments.
        when (type) {
            infoLoadingType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }
            addCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

            bsRecordCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

            bmiRecordCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

            waterRecordCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

            medicationRecordCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

            medicationBriefCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

            editCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

        }
        callback?.perform()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the type key is absent, the dialog behaves as info loading.
            type = it.getString(loadingTypeKey, infoLoadingType)
            // The stored value counts total plays, and Lottie's repeat count counts plays after
            // the first. For example, 3 gives 2 and plays three times, and a missing key gives 0,
            // a single play. A stored 0 gives -1, which Lottie treats as repeating forever.
            repeatCount = it.getInt(loadingTimeKey, 1) - 1
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These branches mirror the ones in dismissAllowingStateLoss, so each type logs one event
        // on opening and one on closing.
        when (type) {
            infoLoadingType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }
            addCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

            bsRecordCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

            bmiRecordCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

            waterRecordCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

            medicationRecordCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

            medicationBriefCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }

            editCompleteType -> {
                val eventName = StringDecoder.decode("")
                AnalyticsLogger.logEvent(eventName, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }
        }
        animationView = view.findViewById(R.id.placeholder)
        val cardBackground = view.findViewById<View>(R.id.idAnimationBackground)
        // Info loading gets the small card drawable. Every other type, including null, gets the
        // loading colour at 30% opacity.
        if (type == infoLoadingType) {
            cardBackground.setBackgroundResource(R.drawable.info_loading_back_small)
        } else {
            cardBackground.setBackgroundResource(R.color.color_loading_back)
            cardBackground.alpha = 0.3f
        }
        animationView?.run {
            // Every type except info loading shares the success animation. An unknown type sets no
            // animation in code.
            when (type) {
                infoLoadingType -> setAnimation(R.raw.info_loadings)
                addCompleteType -> setAnimation(R.raw.record_success)
                bsRecordCompleteType -> setAnimation(R.raw.record_success)
                bmiRecordCompleteType -> setAnimation(R.raw.record_success)
                waterRecordCompleteType -> setAnimation(R.raw.record_success)
                medicationRecordCompleteType -> setAnimation(R.raw.record_success)
                medicationBriefCompleteType -> setAnimation(R.raw.record_success)
                editCompleteType -> setAnimation(R.raw.record_success)
            }
            // The outer dialog's field is named explicitly because the LottieAnimationView
            // receiver also has a repeat count.
            this@LoadingDialog.repeatCount?.let { setRepeatCount(it) }
            addAnimatorListener(DialogAnimatorListener(this@LoadingDialog, 0))
        }
    }
}
