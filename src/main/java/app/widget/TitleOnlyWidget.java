/*
 * Shows a notification whose title contains an alarm time highlighted in orange and bold, using
 * the same format resource as SummaryWidget but a different inner string. A non-null AlarmTime
 * passed to the constructor forwards its active and weekly-repeat flags to the alarm storage
 * component. A null alarm skips that update and gives an empty title. populate and populateCompat
 * set identical title, icon, button text, click intent and button drawable.
 */
package app.widget;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.binding2.AppContextHolder;
import app.bloodpressure.notification.ActionCode;
import app.strings.StringDecoder;
import app.chart.AlarmRinger;
import app.entity.AlarmTime;


public final class TitleOnlyWidget extends WidgetBase {
    /**
     * May be null; buildTitle checks this before reading the hour and minute.
     */
    public final AlarmTime data;

    public TitleOnlyWidget(AlarmTime data) {
        this.data = data;
        if (data != null) {
            AlarmRinger.Companion companion = AlarmRinger.Companion;
            companion.getStorageComponent().updateState(data.active, data.repeatsWeekly);
        }
    }

    public final CharSequence buildTitle() {
        if (data == null) {
            return "";
        }
        AlarmTime data = this.data;
        // For example, hour text 14 and minute text 30 give 14:30, which is then searched for in
        // the formatted result.
        String time = data.getHourText() + ":" + data.getMinuteText();
        String str = AppContextHolder.string(2131886885);
        // The time is passed as text, so it can be matched verbatim afterwards; if it is missing,
        // no spans are added.
        String text = AppContextHolder.Companion.getContext().getResources().getString(2131886175, str, time);
        SpannableString spannableString = new SpannableString(text);
        // highlight the time inside the formatted text
        int index = text.toString().indexOf(time);
        if (index >= 0) {
            // Exclusive end offset: 14:30 found at index 9 gives 14, styling five characters.
            int length = time.length() + index;
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.Companion.getContext(), R.color.orange)), index, length, 18);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, length, 18);
        }
        return spannableString;
    }

    @Override
    public final ActionCode getType() {
        return ActionCode.TITLE_ONLY;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bp_widget_welcome;
    }

    @Override
    public final void populate(RemoteViews remoteViews) {
        remoteViews.setTextViewText(R.id.title, buildTitle());
        remoteViews.setImageViewResource(R.id.imageView, R.drawable.ic_notification_1);
        String text = AppContextHolder.string(2131886180);
        remoteViews.setTextViewText(R.id.startNew, text);
        remoteViews.setOnClickPendingIntent(R.id.startNew, createPendingIntent());
        remoteViews.setInt(R.id.startNew, StringDecoder.decode(""), R.drawable.round_effect_white_bg);
    }

    @Override
    public final void populateCompat(RemoteViews remoteViews) {
        // Sets exactly what populate sets, so both layouts show the same content.
        remoteViews.setTextViewText(R.id.title, buildTitle());
        remoteViews.setImageViewResource(R.id.imageView, R.drawable.ic_notification_1);
        String string = AppContextHolder.string(2131886180);
        remoteViews.setTextViewText(R.id.startNew, string);
        remoteViews.setOnClickPendingIntent(R.id.startNew, createPendingIntent());
        remoteViews.setInt(R.id.startNew, StringDecoder.decode(""), R.drawable.round_effect_white_bg);
    }
}
