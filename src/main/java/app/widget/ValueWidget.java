/*
 * Notification content built around a single number read once from the stored settings. The
 * constructor turns that number into valueText, and buildValueText places it, bold and coloured,
 * inside a formatted string. getLayoutId and bindExpandedViews each read the shared DataUtils
 * bitmap on their own. When the bitmap is present, the other layout is used and the image view is
 * filled with it.
 */
package app.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.bloodpressure.notification.ActionCode;
import app.bloodpressure.notification.NotificationHelper;
import app.binding2.AppContextHolder;
import app.bootstrap.IapSetup;
import app.strings.StringDecoder;
import app.dialog.DataUtils;
import app.entity.AdSettings2;
import app.db.migrations.HealthDataStore;
import app.util.MiscHelpers;

public final class ValueWidget extends WidgetBase {
    /**
     * Text of offset.end; when the settings or their skipOffset are null, String.valueOf receives
     * a null Integer and the text is "null".
     */
    public final String valueText;

    @Override
    public final ActionCode getActionCode() {
        return ActionCode.VALUE;
    }

    public final SpannableString buildValueText() {
        AppContextHolder.INSTANCE.getClass();
        Resources resources = AppContextHolder.getContext().getResources();
        String string = AppContextHolder.getString(2131886641);
        String str = this.valueText;
        String text = resources.getString(2131886174, string, str);
        SpannableString spannable = new SpannableString(text);
        // As in ContentWidget, only the first occurrence of valueText is styled, and nothing is
        // styled when indexOf returns -1; e.g. "15" found at index 8 spans 8 to 10.
        int start = text.toString().indexOf(str);
        if (start >= 0) {
            int end = str.length() + start;
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.getContext(), 2131099869)), start, end, 18);
            spannable.setSpan(new StyleSpan(1), start, end, 18);
        }
        return spannable;
    }

    @Override
    public final int getLayoutId() {
        NotificationHelper.Companion.getClass();
        // The bitmap is read again when binding, so the layout and the bound views agree only if
        // it does not change in between.
        return DataUtils.sharedInstance().bitmap != null ? 2131559046 : 2131559053;
    }

    public ValueWidget() {
        HealthDataStore.sharedContainer.getClass();
        AdSettings2 settings = IapSetup.getNetworkComponent().settingsRepository.getSettings();
        app.model.Badge offset = settings != null ? settings.skipOffset : null;
        this.valueText = String.valueOf(offset != null ? Integer.valueOf(offset.end) : null);
    }

    @Override
    public final void bindCollapsedViews(RemoteViews remoteViews) {
        remoteViews.setTextViewText(2131363535, buildValueText());
        remoteViews.setImageViewResource(2131362866, 2131231735);
        AppContextHolder.INSTANCE.getClass();
        remoteViews.setTextViewText(2131362436, AppContextHolder.getString(2131886180));
        remoteViews.setOnClickPendingIntent(2131362436, buildClickIntent());
        remoteViews.setInt(2131362436, StringDecoder.decode(""), 2131231357);
    }

    @Override
    public final void bindExpandedViews(RemoteViews remoteViews) {
        remoteViews.setTextViewText(2131363535, buildValueText());
        remoteViews.setImageViewResource(2131362866, 2131231735);
        MiscHelpers.setTextFromResource(AppContextHolder.INSTANCE, 2131886180, remoteViews, 2131362436);
        NotificationHelper.Companion.getClass();
        Bitmap bitmap = DataUtils.sharedInstance().bitmap;
        // The image view is left untouched when no bitmap is stored.
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(2131362858, bitmap);
        }
        remoteViews.setTextViewText(2131363640, AppContextHolder.getContext().getResources().getString(2131886878, AppContextHolder.getString(2131886641)));
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, chosen by WidgetBase.shouldHide.
        if (WidgetBase.shouldHide(StringDecoder.decode(""))) {
            remoteViews.setViewVisibility(2131362982, 8);
        } else {
            remoteViews.setViewVisibility(2131362982, 0);
        }
        remoteViews.setOnClickPendingIntent(2131362436, buildClickIntent());
        remoteViews.setInt(2131362436, StringDecoder.decode(""), 2131231357);
    }
}
