/*
 * Shows a bottom-anchored prompt with two buttons. Its title, button texts and backgrounds come
 * from an IconSpec in the arguments. The spec's code decides whether the native ad container
 * shows. An ad prompt also logs ad events and asks ConfigSync to load an ad, reporting through a
 * HostCallback of kind 3. Both buttons report to the helper through ListTypeToken. onResume binds
 * a stored native ad into the container while it is fresh, and paused is true from onPause until
 * the next onResume.
 */
package app.dialog

import mirevel.RewardedPlacement
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.bootstrap.IapSetup
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.chart.ConfigSync
import app.model2.IconSpec
import app.ui.HostCallback
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R
import com.ixvelio.bloodpressure.health.R.id
import com.ixvelio.bloodpressure.health.R.layout
import com.facebook.DialogFactory
import app.strings.StringDecoder

class TwoButtonDialogFragment() : BaseDialogFragment(layout.fragment_dialog_confirm2) {
    var container: RelativeLayout? = null
    internal var config: IconSpec? = null
    var paused: Boolean = false
    var nativeAd: RewardedPlacement? = null

    var helper: TwoButtonDialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val arguments: Bundle = requireArguments()
            // This runs only when arguments exist, and the cast to the non-null IconSpec type then
            // needs a value stored under argKey.
            config = arguments.getSerializable(argKey) as IconSpec
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById<RelativeLayout>(R.id.native_ad_container)
        // With no config, the views stay as the layout inflated them and neither button gets a
        // listener.
        if (config != null) {
            val code: Int = config!!.code
            if (container != null) {
                // Code 1 (AD) shows the ad container and any other code hides it; for example, 0
                // (STANDARD) gives GONE.
                container!!.visibility =
                    if (code == DialogType.AD.code) View.VISIBLE else View.GONE
            }
            if (code == DialogType.STANDARD.code) {
                AnalyticsLogger.logEvent2(
                    StringDecoder.decode(""),
                    null,
                    EventCategory.DEFAULT,
                    EventAction.DEFAULT
                )
            } else if (code == DialogType.AD.code) {
                AnalyticsLogger.logEvent2(
                    StringDecoder.decode(""),
                    null,
                    EventCategory.DEFAULT,
                    EventAction.DEFAULT
                )
            }
            // Only ad prompts log the labelled event and request an ad. An exception while
            // launching is printed, and the buttons are still set up below.
            if (code == DialogType.AD.code) {
                AnalyticsLogger.logWithFrom(
                    StringDecoder.decode(""),
                    EventCategory.DEFAULT,
                    EventAction.DEFAULT,
                    EventLabel.AD
                )
                try {
                    ConfigSync.launchWithCallback(
                        IapSetup.getCacheComponent(), requireActivity(), StringDecoder.decode(""), HostCallback(this, 3)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            view.findViewById<AppCompatTextView>(R.id.tvTitle).text = config!!.title
            val btn1 = view.findViewById<AppCompatButton>(R.id.btn1)
            btn1.text = config!!.message
            btn1.setBackgroundResource(config!!.iconRes)
            // Listener kind 0 makes this the confirm button and kind 1 makes btn2 the cancel
            // button; both close the dialog after telling the helper.
            btn1.setOnClickListener(ListTypeToken(this, config!!, 0))
            val btn2 = view.findViewById<AppCompatButton>(R.id.btn2)
            btn2.text = config!!.action
            btn2.setBackgroundResource(config!!.colorRes)
            btn2.setOnClickListener(ListTypeToken(this, config!!, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        val ad = nativeAd
        // An absent or stale ad is skipped and the container keeps whatever it showed.
        if (ad != null && ad.isFresh()) {
            val adContainer = container
            if (adContainer != null) {
                IapSetup.getCacheComponent()
                ConfigSync.bind(ad, adContainer)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun applyWindowLayout() {
        var dialog: Dialog? = dialog
        try {
            if (dialog != null) {
                // With no config, a touch outside cancels the dialog; otherwise the spec's
                // dismissible flag decides.
                dialog.setCanceledOnTouchOutside(if (config == null) true else config!!.dismissible)
                val window: Window? = dialog.getWindow()
                // A finishing activity leaves the window as it is. Otherwise -2 (WRAP_CONTENT)
                // makes the dialog span the full width at the bottom with its height sized to the
                // content.
                if (window != null && !requireActivity().isFinishing()) {
                    window.setGravity(Gravity.BOTTOM)
                    window.setLayout(LayoutParams.MATCH_PARENT, -2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * This is the bundle key under which the IconSpec travels. The companion's init replaces
         * the literal default with the decoder's result before onCreate reads it.
         */
        var argKey: String = "type"

        init {
            argKey = StringDecoder.decode("")
        }

        val companion: DialogFactory = DialogFactory(26)
    }
}
