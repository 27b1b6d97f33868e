/*
 * Stateless notification content with fixed text, icon and button label, using the same layout ID
 * as ContentWidget. Collapsed and expanded views are bound the same way, and the button opens
 * buildClickIntent.
 */
package app.widget;

import android.widget.RemoteViews;

import app.bloodpressure.notification.ActionCode;
import app.binding2.AppContextHolder;
import app.strings.StringDecoder;
import app.util.MiscHelpers;
public final class PlaceholderWidget extends WidgetBase {
    /**
     * Returns a fixed ActionCode, distinct from the codes of the other widget kinds.
     */
    @Override
    public final ActionCode getActionCode() {
        return ActionCode.PLACEHOLDER;
    }

    @Override
    public final int getLayoutId() {
        return 2131559053;
    }

    @Override
    public final void bindCollapsedViews(RemoteViews remoteViews) {
        MiscHelpers.setTextFromResource(AppContextHolder.INSTANCE, 2131886184, remoteViews, 2131363535);
        remoteViews.setImageViewResource(2131362866, 2131231748);
        remoteViews.setTextViewText(2131362436, AppContextHolder.getString(2131886179));
        remoteViews.setOnClickPendingIntent(2131362436, buildClickIntent());
        remoteViews.setInt(2131362436, StringDecoder.decode(""), 2131231850);
    }

    /**
     * Kept identical to bindCollapsedViews, so the collapsed and expanded notification show the
     * same content.
     */
    @Override
    public final void bindExpandedViews(RemoteViews remoteViews) {
        MiscHelpers.setTextFromResource(AppContextHolder.INSTANCE, 2131886184, remoteViews, 2131363535);
        remoteViews.setImageViewResource(2131362866, 2131231748);
        remoteViews.setTextViewText(2131362436, AppContextHolder.getString(2131886179));
        remoteViews.setOnClickPendingIntent(2131362436, buildClickIntent());
        remoteViews.setInt(2131362436, StringDecoder.decode(""), 2131231850);
    }
}
