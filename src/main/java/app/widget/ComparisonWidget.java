/*
 * Builds a notification comparing two numbers, index and sequence, from the latest stored
 * Interval, which the constructor reads once. Both populate paths show a success title when index
 * is strictly greater than sequence, and a failure title otherwise. populateCompat adds a subtitle
 * that formats both numbers and enlarges, bolds and colours the first one, using the same
 * comparison. Both paths bind the button to createPendingIntent and set a green background
 * drawable.
 */
package app.widget;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.binding2.AppContextHolder;
import app.bloodpressure.notification.ActionCode;
import app.strings.StringDecoder;
import app.db.migrations.HealthDataStore;
import app.entity.Interval;
import app.util.PreferenceAccess;

public final class ComparisonWidget extends WidgetBase {
    /**
     * Snapshot taken from intervalStore.latest() at construction. Both populate methods read its
     * fields without a null check, so it must be non-null before either of them runs.
     */
    public final Interval stats;

    public ComparisonWidget() {
        this.stats = HealthDataStore.getInstance().intervalStore.latest();
    }

    @Override
    public final ActionCode getType() {
        return ActionCode.COMPARISON;
    }

    @Override
    public final int getLayoutId() {
        return 2131559050;
    }

    @Override
    public final void populate(RemoteViews remoteViews) {
        String title;
        Interval interval = this.stats;
        // The comparison is strict, so equal values count as failure. For example, index 5 against
        // sequence 5 shows the failure title.
        if (interval.index > interval.sequence) {
            title = AppContextHolder.string(R.string.bp_widget_comparison_success_title);
        } else {
            title = AppContextHolder.string(R.string.bp_widget_comparison_failure_title);
        }
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setImageViewResource(R.id.imageView, R.drawable.vector_notification_36months);
        String string = AppContextHolder.string(R.string.bp_widget_progress_cta);
        remoteViews.setTextViewText(R.id.startNew, string);
        remoteViews.setOnClickPendingIntent(R.id.startNew, createPendingIntent());
        remoteViews.setInt(R.id.startNew, StringDecoder.decode(""), R.drawable.vector_bg_btn_green);
    }

    @Override
    public final void populateCompat(RemoteViews remoteViews) {
        String str;
        Interval interval = this.stats;
        if (interval.index > interval.sequence) {
            str = AppContextHolder.string(R.string.bp_widget_comparison_success_title);
        } else {
            str = AppContextHolder.string(R.string.bp_widget_comparison_failure_title);
        }
        remoteViews.setTextViewText(R.id.title, str);
        remoteViews.setImageViewResource(R.id.imageView, R.drawable.vector_notification_36months);
        PreferenceAccess.MiscHelpers.setTextFromResource(AppContextHolder.Companion, R.string.bp_widget_progress_cta, remoteViews, R.id.startNew);
        // Recomputes the title test as a flag. Index 7 with sequence 4 keeps it true; index 4 with
        // sequence 4 turns it false.
        boolean isHigher = true;
        if (this.stats.index <= this.stats.sequence) {
            isHigher = false;
        }
        String first = String.valueOf(this.stats.index);
        String textEffect3Fix = String.valueOf(this.stats.sequence);
        // Both numbers are passed as strings, so the first one can be located again in the
        // formatted result by text search.
        String text = AppContextHolder.Companion.getContext().getResources().getString(2131886183, first, textEffect3Fix);
        SpannableString spannableString = new SpannableString(text);
        // Only the first match of the index text is styled. If it is not found, the subtitle is
        // set with no spans.
        int index = text.toString().indexOf(first);
        if (index >= 0) {
            int length = first.length() + index;
            // The colour follows isHigher: mainColor3 when index exceeds sequence, and the other
            // colour resource otherwise. AbsoluteSizeSpan(40) sets the text size in pixels.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.Companion.getContext(), isHigher ? R.color.mainColor3 : 2131100538)), index, length, 18);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, length, 18);
            spannableString.setSpan(new AbsoluteSizeSpan(40), index, length, 18);
        }
        remoteViews.setTextViewText(R.id.subtitle, spannableString);
        remoteViews.setOnClickPendingIntent(R.id.startNew, createPendingIntent());
        remoteViews.setInt(R.id.startNew, StringDecoder.decode(""), R.drawable.vector_bg_btn_green);
    }
}
