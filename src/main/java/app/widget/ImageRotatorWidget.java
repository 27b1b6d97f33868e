/*
 * Shows one entry chosen at random from two parallel resource arrays, a title and an icon, with a
 * fixed button text. Fields are initialised in declaration order, so the random index is drawn
 * after titles has loaded and stays fixed for the object's lifetime. populate and populateCompat
 * set the same views in the same way.
 */
package app.widget;

import android.content.res.TypedArray;
import android.widget.RemoteViews;

import java.util.Random;

import app.binding2.AppContextHolder;
import app.bloodpressure.notification.ActionCode;
import app.util.PreferenceAccess;
public final class ImageRotatorWidget extends WidgetBase {
    // The health tips it shows: their titles and pictures, and the one this notification shows (picked at random).
    public final String[] titles = AppContextHolder.Companion.getContext().getResources().getStringArray(R.array.trend_titles);
    /**
     * Read with the same position as titles, so the two arrays must line up by position. A
     * position holding no resource yields the default 0.
     */
    public final TypedArray icons = AppContextHolder.Companion.getContext().getResources().obtainTypedArray(R.array.trend_icons);
    /**
     * nextInt returns a value from 0 to length minus 1; five titles give an index from 0 to 4. An
     * empty titles array makes nextInt throw IllegalArgumentException.
     */
    public final int currentIndex = new Random().nextInt(titles.length);

    @Override
    public final ActionCode getType() {
        return ActionCode.IMAGE_ROTATOR;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bp_widget_welcome;
    }

    @Override
    public final void populate(RemoteViews remoteViews) {
        String title = titles[currentIndex];
        remoteViews.setTextViewText(R.id.title, title);
        PreferenceAccess.MiscHelpers.setTextFromResource(AppContextHolder.Companion, R.string.bp_notification_take_measure, remoteViews, R.id.startNew);
        remoteViews.setImageViewResource(R.id.imageView, icons.getResourceId(currentIndex, 0));
        remoteViews.setOnClickPendingIntent(R.id.startNew, createPendingIntent());
    }

    @Override
    public final void populateCompat(RemoteViews remoteViews) {
        String title = titles[currentIndex];
        remoteViews.setTextViewText(R.id.title, title);
        PreferenceAccess.MiscHelpers.setTextFromResource(AppContextHolder.Companion, R.string.bp_notification_take_measure, remoteViews, R.id.startNew);
        remoteViews.setImageViewResource(R.id.imageView, icons.getResourceId(currentIndex, 0));
        remoteViews.setOnClickPendingIntent(R.id.startNew, createPendingIntent());
    }
}
