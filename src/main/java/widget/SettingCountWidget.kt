package widget

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import app.binding2.AppContextHolder
import app.dialog.DataUtils
import app.strings.StringDecoder
import app.widget.WidgetBase

/**
 * The engagement notifications that name the number their setting carries (as ValueWidget does):
 * the title puts [count] in colour, the button opens the app, and the expanded view shows the chart
 * preview NotificationHelper drew when there is one.
 */
abstract class SettingCountWidget : WidgetBase() {

    /** The number of the widget's setting, "null" when no settings are stored. */
    abstract val count: String

    fun buildTitle(): SpannableString {
        val context = AppContextHolder.getContext()
        val text = context.resources.getString(2131886174, AppContextHolder.getString(2131886641), count)
        val title = SpannableString(text)
        val start = text.indexOf(count)
        if (start >= 0) {
            val end = start + count.length
            title.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, 2131099869)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            title.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return title
    }

    override fun getLayoutId(): Int {
        return if (DataUtils.sharedInstance().bitmap != null) 2131559046 else 2131559053
    }

    override fun populate(views: RemoteViews) {
        views.setTextViewText(2131363535, buildTitle())
        views.setImageViewResource(2131362866, 2131231735)
        views.setTextViewText(2131362436, AppContextHolder.getString(2131886180))
        views.setOnClickPendingIntent(2131362436, buildClickIntent())
        views.setInt(2131362436, StringDecoder.decode(""), 2131231357)
    }

    override fun populateCompat(views: RemoteViews) {
        populate(views)
        val bitmap = DataUtils.sharedInstance().bitmap
        if (bitmap != null) {
            views.setImageViewBitmap(2131362858, bitmap)
        }
        views.setTextViewText(
            2131363640,
            AppContextHolder.getContext().resources.getString(2131886878, AppContextHolder.getString(2131886641))
        )
        views.setViewVisibility(2131362982, if (shouldHide(StringDecoder.decode(""))) View.GONE else View.VISIBLE)
    }
}
