/*
 * Fills a notification with a title built around a number taken from the current ad settings, plus
 * a start button. The constructor reads that number once into targetId. buildTitle places it into
 * a formatted string resource and styles it orange and bold. getLayoutId picks a layout depending
 * on whether DataUtils holds a bitmap. populate sets the title, icon and button. populateCompat
 * also sets the banner bitmap, an image caption and one view's visibility from shouldHide. Both
 * bind the button to createPendingIntent.
 */
package app.widget;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.binding2.AppContextHolder;
import app.bloodpressure.notification.ActionCode;
import app.db.migrations.HealthDataStore;
import app.strings.StringDecoder;
import app.dialog.DataUtils;
import app.entity.AdSettings2;
import app.model.IndexedMarker;
import app.util.PreferenceAccess;

public final class BitmapWidget extends WidgetBase {
    /**
     * Text of the style marker's end value, fixed at construction. When the settings or the style
     * is null, String.valueOf receives a null Integer and yields the text null, so this field is
     * never a null reference and buildTitle can call indexOf and length on it.
     */
    public final String targetId;

    public BitmapWidget() {
        IndexedMarker arrayIndex;
        AdSettings2 settings = HealthDataStore.sharedContainer.adSettings.current();
        if (settings != null) {
            arrayIndex = settings.style;
        } else {
            arrayIndex = null;
        }
        this.targetId = String.valueOf(arrayIndex != null ? Integer.valueOf(arrayIndex.end) : null);
    }

    public final SpannableString buildTitle() {
        // The formatted string must contain targetId verbatim for the highlight below to take
        // effect, because the value is found again by plain text search.
        CharSequence string = AppContextHolder.Companion.getContext().getResources().getString(2131886174, AppContextHolder.string(2131886885), this.targetId);
        SpannableString spannableString = new SpannableString(string);
        // Only the first occurrence is styled. An index of -1 means the format left the value out,
        // and the title is returned with no spans.
        int index = string.toString().indexOf(this.targetId);
        if (index >= 0) {
            // Despite its name, length is the exclusive end offset. For example, index 10 with
            // targetId 42 gives 12, so the two characters at 10 and 11 are coloured and bolded.
            int length = this.targetId.length() + index;
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.Companion.getContext(), R.color.orange)), index, length, 18);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, length, 18);
        }
        return spannableString;
    }

    @Override
    public final ActionCode getType() {
        return ActionCode.BITMAP;
    }

    @Override
    public final int getLayoutId() {
        // The choice is made on each call from whatever bitmap DataUtils holds at that moment.
        // populateCompat reads the bitmap again and sets the banner only when it is non-null.
        return DataUtils.sharedInstance().bitmap != null ? R.layout.bp_widget_education : R.layout.bp_widget_welcome;
    }

    @Override
    public final void populate(RemoteViews remoteViews) {
        remoteViews.setTextViewText(R.id.title, buildTitle());
        remoteViews.setImageViewResource(R.id.imageView, R.drawable.ic_notification_2);
        String text = AppContextHolder.string(2131886180);
        remoteViews.setTextViewText(R.id.startNew, text);
        remoteViews.setOnClickPendingIntent(R.id.startNew, createPendingIntent());
        // setInt makes the view run the method whose name StringDecoder returns, passing the
        // drawable id as its single int argument.
        remoteViews.setInt(R.id.startNew, StringDecoder.decode(""), R.drawable.round_effect_white_bg);
    }

    @Override
    public final void populateCompat(RemoteViews remoteViews) {
        remoteViews.setTextViewText(R.id.title, buildTitle());
        remoteViews.setImageViewResource(R.id.imageView, R.drawable.ic_notification_2);
        // Sets the same button text as populate, but through the helper rather than
        // setTextViewText.
        PreferenceAccess.MiscHelpers.setTextFromResource(AppContextHolder.Companion, 2131886180, remoteViews, R.id.startNew);
        Bitmap banner = DataUtils.sharedInstance().bitmap;
        if (banner != null) {
            remoteViews.setImageViewBitmap(R.id.bannerImage, banner);
        }
        // The caption reuses the inner string resource from buildTitle but is formatted without
        // targetId, so it gets no highlight.
        String string = AppContextHolder.Companion.getContext().getResources().getString(2131886878, AppContextHolder.string(2131886885));
        remoteViews.setTextViewText(R.id.imageText, string);
        // Visibility is set explicitly in both branches, so the outcome does not depend on the
        // layout's default for that view.
        if (shouldHide(StringDecoder.decode(""))) {
            remoteViews.setViewVisibility(2131362982, View.GONE);
        } else {
            remoteViews.setViewVisibility(2131362982, View.VISIBLE);
        }
        remoteViews.setOnClickPendingIntent(R.id.startNew, createPendingIntent());
        remoteViews.setInt(R.id.startNew, StringDecoder.decode(""), R.drawable.round_effect_white_bg);
    }
}
