/*
 * A dialog for editing an alarm time on three wheels (duration option, hour, minute) plus two
 * checkboxes, filled from an AlarmTime passed in the arguments. onCreate must run before
 * onViewCreated: it reads the source tag and the alarm from the arguments and logs a show event
 * for that source. onViewCreated then uses that alarm and tag to preset the views and choose the
 * finish button's text. Wheel changes go to CheckContinuation objects, and the four clickable
 * views go to DialogClickListener objects, each built with a fixed index.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.ui2.BaseDialogFragment
import app.binding2.AppContextHolder
import app.binding2.PrefItem
import app.entity.AlarmTime
import app.util.ChartUpdateCallback as PrefFactory
import app.strings.StringDecoder
import app.types.DurationOption
import com.ixvelio.bloodpressure.health.R
import com.ixvelio.bloodpressure.health.common.widget.wheel.Wheel3DView
import com.facebook.DialogFactory

class AlarmEditDialog : BaseDialogFragment(R.layout.dialog_alarm_edit) {
    @JvmField var alarmHolder: ConfigHolder? = null
    /**
     * Set in onCreate from the typeArgKey argument, falling back to fromHomeSource when the key is
     * absent. It stays null when there are no arguments, and then both the analytics branch and
     * the button-label switch are skipped.
     */
    var source: String? = null
    /**
     * Filled once in init and reused by each view creation; the three lists are passed to
     * setEntries on the wheels.
     */
    val optionEntries = ArrayList<String>()
    val hourEntries = ArrayList<String>()
    val minuteEntries = ArrayList<String>()
    @JvmField var firstCheckBox: AppCompatCheckBox? = null
    @JvmField var secondCheckBox: AppCompatCheckBox? = null
    /**
     * A boolean preference whose default is false; in the code shown, only onCreate writes it,
     * storing true when the source is one of the three home tags.
     */
    val enabledState: PrefItem =
        PrefFactory.newBooleanKeyValue(AppContextHolder, StringDecoder.decode(""), false)

    /**
     * Set in onCreate; while it is null, onViewCreated leaves the wheels and checkboxes at their
     * layout defaults.
     */
    @JvmField var alarm: AlarmTime? = null

    /**
     * Runs at construction, so the entry lists are complete before any view is bound.
     */
    init {
        var constant: DurationOption
        val entries = DurationOption.values()
        for (i in entries.indices) {
            constant = entries[i]
            // Only these four constants are kept, in the declaration order returned by values(),
            // so a wheel position follows that order and skips any other constants.
            if ((((constant === DurationOption.SHORT) || (constant === DurationOption.MEDIUM)) || (constant === DurationOption.LONG)) || (constant === DurationOption.EXTRA_LONG)) {
                optionEntries.add(AppContextHolder.getString(constant.labelRes))
            }
        }
        // Each entry is zero-padded to two digits, so position n holds hour n: for example, hour 7
        // becomes "07" at position 7 and hour 15 becomes "15" at position 15, 24 entries in all.
        var hour: Int = 0
        while (hour < 24) {
            if (hour < 10) {
                hourEntries.add(("0" + hour))
            } else {
                hourEntries.add(("" + hour))
            }
            hour++
        }
        // Builds the same pattern for minutes, 60 entries from "00" to "59", where 5 becomes "05"
        // at position 5.
        var min: Int = 0
        while (min < 60) {
            if (min < 10) {
                minuteEntries.add(("0" + min))
            } else {
                minuteEntries.add(("" + min))
            }
            min++
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            source =
                bundle.getString(typeArgKey, fromHomeSource)
            val item = bundle.getSerializable(alarmDataKey)
            // The arguments must hold an AlarmTime under alarmDataKey, or this cast throws; the
            // dialog keeps the value the copy call returns, not the object taken from the bundle.
            alarm =
                AlarmTime.`copy$default`(item as AlarmTime)
        }
        val dialogType = source
        if (dialogType != null) {
            // A tag that matches none of the companion values logs nothing.
            if (dialogType == fromAlarmAddSource) {
                AnalyticsLogger.logWithFrom(
                    StringDecoder.decode(""),
                    EventCategory.DIALOG,
                    EventAction.SHOW,
                    EventLabel.ALARM
                )
            } else if (dialogType == fromAlarmEditSource) {
                AnalyticsLogger.logWithFrom(
                    StringDecoder.decode(""),
                    EventCategory.DIALOG,
                    EventAction.SHOW,
                    EventLabel.ALARM
                )
            } else if ((dialogType == fromHomeSource) || (dialogType == fromHomeAddSource) || (dialogType == fromHomeEditSource)) {
                AnalyticsLogger.logWithFrom(
                    StringDecoder.decode(""),
                    EventCategory.DIALOG,
                    EventAction.SHOW,
                    EventLabel.HOME
                )
                // Writes the preference only for home sources; the alarm and water sources leave
                // it unchanged.
                enabledState.save(true)
            } else if ((dialogType == fromWaterAddSource) || (dialogType == fromWaterEditSource)) {
                AnalyticsLogger.logWithFrom(
                    StringDecoder.decode(""),
                    EventCategory.DIALOG,
                    EventAction.SHOW,
                    EventLabel.WATER
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing checkbox id yields null here, which the later null checks allow for.
        var checkBox = view.findViewById<View>(R.id.first_checkBox)
        this.firstCheckBox = checkBox as AppCompatCheckBox?
        checkBox = view.findViewById<View>(R.id.second_checkBox)
        this.secondCheckBox = checkBox as AppCompatCheckBox?
        val alarmTime = alarm
        if (alarmTime != null) {
            var wheel3DView = view.findViewById<View>(R.id.spinner_option) as Wheel3DView
            wheel3DView.setEntries(optionEntries)
            // The initial selection comes from the alarm's duration, hour and minute fields.
            wheel3DView.setAlarmSelectValue(alarmTime.duration)
            // Each wheel's listener gets the same alarm and a distinct index (0 for option, 1 for
            // hour, 2 for minute), which tells the shared listener class which wheel fired.
            wheel3DView.onWheelChangedListener = CheckContinuation(alarmTime, 0)
            wheel3DView = view.findViewById<View>(R.id.spinner_hour) as Wheel3DView
            wheel3DView.setEntries(hourEntries)
            wheel3DView.setAlarmSelectValue(alarmTime.hour)
            wheel3DView.onWheelChangedListener = CheckContinuation(alarmTime, 1)
            wheel3DView = view.findViewById<View>(R.id.spinner_minute) as Wheel3DView
            wheel3DView.setEntries(minuteEntries)
            wheel3DView.setAlarmSelectValue(alarmTime.minute)
            wheel3DView.onWheelChangedListener = CheckContinuation(alarmTime, 2)
            val checkBox2 = this.firstCheckBox
            if (checkBox2 != null) {
                checkBox2.setChecked(alarmTime.active)
            }
            val checkBox3 = this.secondCheckBox
            if (checkBox3 != null) {
                checkBox3.setChecked(alarmTime.repeatsWeekly)
            }
        }
        val btnFinish = view.findViewById<View>(R.id.btn_finish) as AppCompatButton
        val dialogType = source
        if (dialogType != null) {
            // The three edit tags show the update text; the home, home-add and the other two add
            // tags show the reminder_set text. An unknown tag leaves the layout's text in place.
            when (dialogType) {
                fromHomeSource -> btnFinish.setText(AppContextHolder.getString(R.string.reminder_set))
                fromHomeEditSource -> btnFinish.setText(AppContextHolder.getString(R.string.update))
                fromHomeAddSource -> btnFinish.setText(AppContextHolder.getString(R.string.reminder_set))
                fromAlarmAddSource -> btnFinish.setText(AppContextHolder.getString(R.string.reminder_set))
                fromAlarmEditSource -> btnFinish.setText(AppContextHolder.getString(R.string.update))
                fromWaterAddSource -> btnFinish.setText(AppContextHolder.getString(R.string.reminder_set))
                fromWaterEditSource -> btnFinish.setText(AppContextHolder.getString(R.string.update))
            }
        }
        // All four click targets share one listener class with the dialog and an index: 0 finish,
        // 1 cancel, 2 repeat-once row, 3 every-week row.
        btnFinish.setOnClickListener(DialogClickListener(this, 0))
        val btnConfirm = view.findViewById<View>(R.id.btn_cancel) as AppCompatButton
        btnConfirm.setOnClickListener(DialogClickListener(this, 1))
        val clRepeatOnce = view.findViewById<View>(R.id.cl_repeat_once) as LinearLayout
        clRepeatOnce.setOnClickListener(DialogClickListener(this, 2))
        val clRepeatEveryWeek = view.findViewById<View>(R.id.cl_repeat_every_week) as LinearLayout
        clRepeatEveryWeek.setOnClickListener(DialogClickListener(this, 3))
    }

    companion object {
        /**
         * The source tags compared in onCreate and onViewCreated; a caller puts one of them under
         * typeArgKey.
         */
        var fromAlarmAddSource: String = StringDecoder.decode("")
        var fromAlarmEditSource: String = StringDecoder.decode("")
        var fromHomeAddSource: String = StringDecoder.decode("")
        var fromHomeEditSource: String = StringDecoder.decode("")
        var fromHomeSource: String = StringDecoder.decode("")
        var fromWaterAddSource: String = StringDecoder.decode("")
        var fromWaterEditSource: String = StringDecoder.decode("")
        /**
         * Argument keys: alarmDataKey holds the serialized AlarmTime, and typeArgKey holds the
         * source tag.
         */
        var alarmDataKey: String = StringDecoder.decode("")
        var typeArgKey: String = StringDecoder.decode("")

        val companion = DialogFactory(20)
    }
}
