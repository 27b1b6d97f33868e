/*
 * Notification content for a stored alarm time. The constructor registers the alarm's active and
 * weekly-repeat flags with the storage component. Both bind methods fill the same views: a label
 * whose time part is coloured and bold, an icon, and a button that opens buildClickIntent. A null
 * alarm is accepted, skips registration and leaves the label empty.
 */
package app.widget;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.bloodpressure.notification.ActionCode;
import app.binding2.AppContextHolder;
import app.bootstrap.IapSetup;
import app.chart.AlarmRinger;
import app.strings.StringDecoder;
import app.entity.AlarmTime;


public final class ContentWidget extends WidgetBase {
    public final AlarmTime content;

    @Override
    public final int getLayoutId() {
        return 2131559053;
    }

    /**
     * Formats a string resource with a label and the time, built as the hour text, a colon and the
     * minute text. It then styles the first occurrence of the time; e.g. a five-character time
     * found at index 12 is spanned from 12 to 17.
     */
    public final CharSequence buildContentText() {
        AlarmTime alarmTime = this.content;
        if (alarmTime != null) {
            String time = alarmTime.getHourText() + ":" + alarmTime.getMinuteText();
            AppContextHolder.INSTANCE.getClass();
            Resources resources = AppContextHolder.getContext().getResources();
            String string = AppContextHolder.getString(2131886448);
            String text = resources.getString(2131886175, string, time);
            SpannableString spannable = new SpannableString(text);
            int start = text.toString().indexOf(time);
            // indexOf gives -1 when the formatted text does not contain the time, and the text is
            // then returned unstyled; flag 18 is SPAN_INCLUSIVE_INCLUSIVE and style 1 is bold.
            if (start >= 0) {
                int end = time.length() + start;
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.getContext(), 2131099869)), start, end, 18);
                spannable.setSpan(new StyleSpan(1), start, end, 18);
            }
            return spannable;
        }
        return "";
    }

    @Override
    public final ActionCode getActionCode() {
        return ActionCode.CONTENT;
    }

    public ContentWidget(AlarmTime alarmTime) {
        this.content = alarmTime;
        if (alarmTime != null) {
            AlarmRinger.Companion.getPreferenceStore().getClass();
            IapSetup.getStorageComponent().register(alarmTime.active, alarmTime.repeatsWeekly);
        }
    }

    /**
     * Collapsed and expanded views are bound identically, so the notification looks the same in
     * both states.
     */
    @Override
    public final void bindCollapsedViews(RemoteViews remoteViews) {
        remoteViews.setTextViewText(2131363535, buildContentText());
        remoteViews.setImageViewResource(2131362866, 2131231736);
        AppContextHolder.INSTANCE.getClass();
        remoteViews.setTextViewText(2131362436, AppContextHolder.getString(2131886180));
        remoteViews.setOnClickPendingIntent(2131362436, buildClickIntent());
        remoteViews.setInt(2131362436, StringDecoder.decode(""), 2131231357);
    }

    @Override
    public final void bindExpandedViews(RemoteViews remoteViews) {
        remoteViews.setTextViewText(2131363535, buildContentText());
        remoteViews.setImageViewResource(2131362866, 2131231736);
        AppContextHolder.INSTANCE.getClass();
        remoteViews.setTextViewText(2131362436, AppContextHolder.getString(2131886180));
        remoteViews.setOnClickPendingIntent(2131362436, buildClickIntent());
        remoteViews.setInt(2131362436, StringDecoder.decode(""), 2131231357);
    }
}
