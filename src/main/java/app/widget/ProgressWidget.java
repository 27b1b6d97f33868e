/*
 * Shows today's intake against today's goal. The compat layout adds a coloured intake line, a
 * coloured goal line and a progress bar. The constructor forwards a non-null alarm's flags to the
 * storage component, then reads the intake. It takes the goal from today's water record when one
 * exists, and otherwise from a preference that defaults to 2000. Both numbers are fixed at
 * construction. populate sets only the title, icon and button; populateCompat does all the number
 * formatting and the percentage.
 */
package app.widget;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.bp.stats.RecordManager;
import app.binding2.AppContextHolder;
import app.binding2.AppUtilsKt;
import app.binding2.PrefItem;
import app.bloodpressure.notification.ActionCode;
import app.strings.StringDecoder;
import app.chart.AlarmRinger;
import app.db.migrations.HealthDataStore;
import app.entity.AlarmTime;
import app.util.PreferenceAccess;
import app.water.TodayWaterData;

import java.util.Arrays;


public final class ProgressWidget extends WidgetBase {
    /**
     * Today's intake from the record manager, read once.
     */
    public final int count;
    /**
     * Used for both the goal text and the percentage. It may be zero, which the progress code
     * treats as complete.
     */
    public final int goal;

    public ProgressWidget(AlarmTime data) {
        if (data != null) {
            AlarmRinger.Companion companion = AlarmRinger.Companion;
            // The storage update happens only for a non-null alarm. Intake and goal are read
            // either way.
            companion.getStorageComponent().updateState(data.active, data.repeatsWeekly);
        }
        this.count = HealthDataStore.getInstance().getRecordManager().getTodayIntake();
        RecordManager records = HealthDataStore.getInstance().getRecordManager();
        // stored goal preference, 2000 by default
        PrefItem goalPref = new PrefItem(StringDecoder.decode(""), 2000, 0);
        long today = AppUtilsKt.getStartOfDay();
        // Looks up the record keyed by the start of today, so a goal stored for the day takes
        // priority over the preference.
        TodayWaterData todayData = records.value.findByDate(today);
        int todayGoal;
        if (todayData != null) {
            todayGoal = todayData.todayTargetWater;
        } else {
            // Loaded only when today has no record. The stored value is cast through Number to
            // int.
            todayGoal = ((Number) goalPref.load()).intValue();
        }
        this.goal = todayGoal;
    }

    @Override
    public final ActionCode getType() {
        return ActionCode.PROGRESS;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bp_widget_progress;
    }

    @Override
    public final void populate(RemoteViews remoteViews) {
        PreferenceAccess.MiscHelpers.setTextFromResource(AppContextHolder.Companion, R.string.bp_widget_progress_title, remoteViews, R.id.title);
        remoteViews.setImageViewResource(R.id.imageView, R.drawable.vector_notification_2);
        String text = AppContextHolder.string(R.string.bp_widget_progress_cta);
        remoteViews.setTextViewText(R.id.startNew, text);
        remoteViews.setOnClickPendingIntent(R.id.startNew, createPendingIntent());
        remoteViews.setInt(R.id.startNew, StringDecoder.decode(""), R.drawable.vector_bg_btn_green);
    }

    @Override
    public final void populateCompat(RemoteViews remoteViews) {
        PreferenceAccess.MiscHelpers.setTextFromResource(AppContextHolder.Companion, R.string.bp_widget_progress_title, remoteViews, R.id.title);
        remoteViews.setImageViewResource(R.id.imageView, R.drawable.vector_notification_2);
        String string = AppContextHolder.string(R.string.bp_widget_progress_cta);
        remoteViews.setTextViewText(R.id.startNew, string);
        int progress = this.count;
        // The count and the short unit text are joined before formatting, so indexOf can find the
        // whole piece. For example, 750 followed by the unit text is coloured blue as one span.
        String str = progress + AppContextHolder.string(R.string.bp_widget_record_short);
        CharSequence textEffect3Fix = AppContextHolder.Companion.getContext().getResources().getString(2131886186, str);
        SpannableString spannableString = new SpannableString(textEffect3Fix);
        int index = spannableString.toString().indexOf(str);
        if (index >= 0) {
            int length = str.length() + index;
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.Companion.getContext(), R.color.blue)), index, length, 18);
        }
        remoteViews.setTextViewText(2131363628, spannableString);

        Object[] formatArgs = new Object[1];
        formatArgs[0] = this.goal;

        Resources resources = AppContextHolder.Companion.getContext().getResources();
        // The goal is first formatted into its own resource, and the result is passed to a second
        // resource and found again for colouring. Arrays.copyOf only passes the one-element array
        // as the varargs. A null resources object gives the text null.
        String goalText = String.valueOf(resources != null ? resources.getString(2131886853, Arrays.copyOf(formatArgs, 1)) : null);
        CharSequence string2 = AppContextHolder.Companion.getContext().getResources().getString(2131886185, goalText);
        SpannableString spannableString2 = new SpannableString(string2);
        int index2 = spannableString2.toString().indexOf(goalText);
        if (index2 >= 0) {
            int length2 = goalText.length() + index2;
            spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.Companion.getContext(), R.color.blue)), index2, length2, 18);
        }
        remoteViews.setTextViewText(R.id.subtitle2, spannableString2);

        int total = this.goal;
        float goalFloat = (float) total;
        float countFloat = (float) this.count;
        // percentage of the goal, capped at 100; stays 1 when the ratio rounds down to zero
        int progressInt = 1;
        // Worked cases: a goal of 0 gives 100, and a count of 0 gives 0. A count of 750 against
        // 2000 gives 37.5, truncated to 37. A count of 10 gives 0.5, truncated to 0, so progress
        // stays at 1. A count of 2500 gives 125, capped to 100.
        if (goalFloat != 0.0f) {
            if (countFloat == 0.0f) {
                progressInt = 0;
            } else {
                Number number = Integer.valueOf((int) ((countFloat / goalFloat) * 100));
                if (!(number.intValue() > 0)) {
                    number = null;
                }
                if (number != null) {
                    progressInt = number.intValue();
                    if (progressInt > 100) {
                        progressInt = 100;
                    }
                }
            }
        } else {
            progressInt = 100;
        }
        // The maximum is 100 and the bar is not indeterminate, so progressInt is shown directly as
        // a percentage.
        remoteViews.setProgressBar(R.id.street, 100, progressInt, false);
        remoteViews.setOnClickPendingIntent(R.id.startNew, createPendingIntent());
        remoteViews.setInt(R.id.startNew, StringDecoder.decode(""), R.drawable.vector_bg_btn_green);
    }
}
