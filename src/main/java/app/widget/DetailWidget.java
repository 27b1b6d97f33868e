/*
 * Shows a notification for an optional MutableState. The title is assembled from the state's
 * token, retry count and flags. The compat layout also fills fields for its policy, maximum,
 * source and minimum. Constructing a widget always calls the alarm storage component's
 * updateState(true, true). attachExtras adds the state to the launch intent only when it is
 * present. With a null state, both populate paths still set the icon, button text, click intent
 * and green background, and skip the text built from the state.
 */
package app.widget;

import android.content.Intent;
import android.widget.RemoteViews;

import app.binding2.AppContextHolder;
import app.bloodpressure.notification.ActionCode;
import app.strings.StringDecoder;
import app.chart.AlarmRinger;
import app.model2.MutableState;
import app.util.PreferenceAccess;
public final class DetailWidget extends WidgetBase {
    /**
     * May be null. Every method here that reads it checks for null first.
     */
    public final MutableState info;

    public DetailWidget(MutableState info) {
        this.info = info;
        AlarmRinger.Companion companion = AlarmRinger.Companion;
        // Runs on every construction whatever info holds. In contrast, the AlarmTime-based widgets
        // here skip the update when their data is null.
        companion.getStorageComponent().updateState(true, true);
    }

    @Override
    public final ActionCode getType() {
        return ActionCode.DETAIL;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bp_widget_detail;
    }

    @Override
    public final void attachExtras(Intent intent) {
        MutableState info = this.info;
        if (info != null) {
            // When info is null the intent is left unchanged. Otherwise the whole state object is
            // stored under a decoded key.
            intent.putExtra(StringDecoder.decode(""), info);
        }
    }

    @Override
    public final void populate(RemoteViews remoteViews) {
        MutableState info = this.info;
        if (info != null) {
            StringBuilder sb = new StringBuilder();
            // The title is joined in this order: token, two decoded pieces, retry count via
            // appendParts with an empty string argument, flags, and a decoded suffix.
            sb.append(info.token);
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
            PreferenceAccess.MiscHelpers.appendParts(sb, "", info.retryCount);
            remoteViews.setTextViewText(R.id.title, sb.append(info.flags).append(StringDecoder.decode("")).toString());
        }
        remoteViews.setImageViewResource(R.id.imageView, R.drawable.ic_notification_folder_open);
        String text = AppContextHolder.string(R.string.bp_widget_progress_cta);
        remoteViews.setTextViewText(R.id.startNew, text);
        remoteViews.setOnClickPendingIntent(R.id.startNew, createPendingIntent());
        remoteViews.setInt(R.id.startNew, StringDecoder.decode(""), R.drawable.vector_bg_btn_green);
    }

    @Override
    public final void populateCompat(RemoteViews remoteViews) {
        MutableState info = this.info;
        if (info != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(info.token);
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
            PreferenceAccess.MiscHelpers.appendParts(sb, "", info.retryCount);
            remoteViews.setTextViewText(R.id.title, sb.append(info.flags).append(StringDecoder.decode("")).toString());
            // Only the compat path fills the info, maximum, maximum-description and minimum views.
            // populate leaves them untouched.
            remoteViews.setTextViewText(R.id.tvInfo, info.policy.describe());
            remoteViews.setTextViewText(R.id.tvMax, String.valueOf(info.maxSize));
            remoteViews.setTextViewText(R.id.tvMaxdesc, AppContextHolder.Companion.getContext().getResources().getString(2131886568, info.source));
            remoteViews.setTextViewText(R.id.tvMin, String.valueOf(info.minSize));
        }
        // Set outside the null check, so this label appears even when there is no state.
        PreferenceAccess.MiscHelpers.setTextFromResource(AppContextHolder.Companion, 2131886880, remoteViews, R.id.tvThemeSettings);
        remoteViews.setImageViewResource(R.id.imageView, R.drawable.ic_notification_folder_open);
        String string = AppContextHolder.string(R.string.bp_widget_progress_cta);
        remoteViews.setTextViewText(R.id.startNew, string);
        remoteViews.setOnClickPendingIntent(R.id.startNew, createPendingIntent());
        remoteViews.setInt(R.id.startNew, StringDecoder.decode(""), R.drawable.vector_bg_btn_green);
    }
}
