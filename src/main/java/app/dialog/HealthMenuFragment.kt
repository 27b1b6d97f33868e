/*
 * Shows the health menu dialog and logs an analytics event when its view is created. It wires
 * seven views to the same NavigationClickListener class, with a different index from 0 to 6 for
 * each. openInformation builds a ConfigRecord from the first title, the first description and
 * fixed drawables, then starts InformationActivity with the intent made from that record. Both
 * string arrays are loaded when the fragment is constructed, before any view exists.
 */
package app.dialog

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.binding2.AppContextHolder
import app.model2.ConfigRecord
import app.ui2.BaseDialogFragment
import app.util.ChartUpdateCallback as MiscHelpers
import com.ixvelio.bloodpressure.health.R.array
import com.ixvelio.bloodpressure.health.R.drawable
import com.ixvelio.bloodpressure.health.R
import com.ixvelio.bloodpressure.health.R.id
import com.ixvelio.bloodpressure.health.R.layout
import com.ixvelio.bloodpressure.health.view.activity.InformationActivity
import app.strings.StringDecoder

class HealthMenuFragment() : BaseDialogFragment(layout.fragment_dialog_health_menu) {
    /**
     * openInformation reads index 0 of both arrays, so an empty resource array ends up in its
     * catch block.
     */
    val descriptions: Array<String>
    val titles: Array<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logEvent2(
            StringDecoder.decode(""),
            null,
            EventCategory.DEFAULT,
            EventAction.DEFAULT
        )
        // The index is the only thing that distinguishes the seven targets.
        view.findViewById<AppCompatButton>(R.id.btnHealthInfo).setOnClickListener(
            NavigationClickListener(
                this,
                0
            )
        )
        view.findViewById<ConstraintLayout>(R.id.ln_blood_pressure).setOnClickListener(
            NavigationClickListener(
                this,
                1
            )
        )
        view.findViewById<ConstraintLayout>(R.id.ln_substance).setOnClickListener(
            NavigationClickListener(
                this,
                2
            )
        )
        view.findViewById<ConstraintLayout>(R.id.ln_heart_rate).setOnClickListener(
            NavigationClickListener(
                this,
                3
            )
        )
        view.findViewById<ConstraintLayout>(R.id.ln_pulse).setOnClickListener(
            NavigationClickListener(
                this,
                4
            )
        )
        view.findViewById<ConstraintLayout>(R.id.ln_activity).setOnClickListener(
            NavigationClickListener(
                this,
                5
            )
        )
        view.findViewById<ConstraintLayout>(R.id.ln_BMI).setOnClickListener(
            NavigationClickListener(
                this,
                6
            )
        )
    }

    fun openInformation() {
        AnalyticsLogger.logEvent2(
            StringDecoder.decode(""),
            null,
            EventCategory.DEFAULT,
            EventAction.DEFAULT
        )
        // Any exception, such as requireActivity throwing when no activity is attached, is
        // printed, and no activity starts.
        try {
            val recordData: ConfigRecord = ConfigRecord(
                0,
                titles.get(0),
                drawable.img_6,
                descriptions.get(0),
                drawable.img_light,
                drawable.img_range_1,
                2131231475
            )
            val intent: Intent =
                com.bumptech.glide.O_2.LLL(recordData)
            // Points the intent at InformationActivity explicitly and replaces any component that
            // was set on it before.
            intent.setComponent(
                ComponentName(
                    requireActivity(),
                    InformationActivity::class.java
                )
            )
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs at construction, so AppContextHolder must already hold a context when this fragment is
     * created.
     */
    init {
        titles = MiscHelpers.getStringArray2(AppContextHolder, array.health_title)
        descriptions = AppContextHolder.getContext().getResources().getStringArray(
            array.health_description_arr
        )
    }
}
