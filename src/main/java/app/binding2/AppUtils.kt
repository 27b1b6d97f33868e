/*
 * Shared helpers that resolve the app's chosen locale, open links, show toasts, compute today's
 * time bounds and format dates, numbers and sizes. Each one reaches the application context
 * through AppContextHolder, so that holder must be set before any of them runs. getAppLocale reads
 * the saved language preference and falls back to the system locale, and createLocalizedContext
 * builds on its result. The other helpers stand alone.
 */
package app.binding2

import app.strings.StringDecoder
import app.bootstrap.AppInitializer
import app.settings.AnalyticsSync
import app.model2.ItemDetail

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.format.DateFormat
import android.util.TypedValue
import android.widget.Toast

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

// 按应用语言创建上下文
fun createLocalizedContext(context: Context?): Context {
    // A null argument falls back to the application context.
    val _context = context ?: AppContextHolder.getContext()
    val appLocale = getAppLocale()
    val config = _context.resources.configuration
    // Only the language and country of the ItemDetail are used. The returned context, not the
    // argument, is the one whose resources follow the app language.
    config.setLocale(Locale(appLocale.language, appLocale.country))
    return _context.createConfigurationContext(config)
}

// 跳转浏览器地址
fun openUrl(url: String) {
    try {
        val context = AppContextHolder.getContext()
        val intent = Intent(StringDecoder.decode(""))
        // Needed because the application context is not an activity. Any failure, such as no app
        // being able to open the link, is only printed.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// 弹出提示
fun showToast(resId: Int) {
    val context = AppContextHolder.getContext()
    Toast.makeText(context, context.resources.getText(resId), Toast.LENGTH_SHORT).show()
}

// 一天的开始时间
fun getStartOfDay(): Long {
    val calendar = Calendar.getInstance()
    // Uses the default time zone: at 15:42 this yields today's 00:00:00.000 in milliseconds since
    // the epoch.
    calendar.time = Date()
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.time.time
}

// 一天的结束时间
fun getEndOfDay(): Long {
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    // Pairs with getStartOfDay: on a day without a clock change, the two values differ by
    // 86,399,999 ms.
    calendar[Calendar.HOUR_OF_DAY] = 23
    calendar[Calendar.MINUTE] = 59
    calendar[Calendar.SECOND] = 59
    calendar[Calendar.MILLISECOND] = 999
    return calendar.time.time
}

// 获取app语言
fun getAppLocale(): ItemDetail {
    val language = PrefItem(StringDecoder.decode(""), "", 0)
    var appLocale = ItemDetail.DEFAULT
    // A saved, non-empty value must equal some ItemDetail key, and an unknown value leaves
    // DEFAULT.
    if ((language.load() as String).isNotEmpty()) {
        for (locale in ItemDetail.values()) {
            if ((language.load() as String) == locale.key) {
                appLocale = locale
                break
            }
        }
    } else {
        val currentLocale = AppContextHolder.getContext().resources.configuration.locale
        val allLocale = ItemDetail.values()
        for (item in allLocale) {
            // For Chinese system locales the country decides, so entries that differ only by
            // country can be told apart. Other languages match on language alone. In both cases
            // the first entry in declaration order wins, and no match leaves DEFAULT.
            if (currentLocale.language == Locale.CHINA.language) {
                if (currentLocale.country == item.country) {
                    appLocale = item
                    break
                }
            } else if (currentLocale.language == item.language) {
                appLocale = item
                break
            }
        }
    }
    return appLocale
}

// 是否禁用通知
fun areNotificationsDisabled(): Boolean {
    var disabled: Boolean
    // Before Android O, and whenever the lookup throws, notifications count as enabled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        try {
            val notificationManager = AppContextHolder.getContext()
                .getSystemService(StringDecoder.decode("")) as NotificationManager
            disabled = !notificationManager.areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            disabled = false
        }
    } else {
        disabled = false
    }
    return disabled
}

// 应用组件是否已配置
fun isFeatureEnabled(): Boolean {
    val appComponent = AppInitializer.helper.appComponent
    return AnalyticsSync.isConfigured()
}

// 时间格式化
fun formatDate(timestamp: Long, format: String): String {
    return DateFormat.format(format, timestamp).toString()
}

// 时间戳格式化为日期和时间（按系统区域设置）
fun formatTimestamp(timestamp: Long): String {
    return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(Date(timestamp))
}

// dp to px
fun dpToPx(context: Context, dp: Float): Float {
    val displayMetrics = context.resources.displayMetrics
    // Scales by the screen density: 12 dp at density 3.0 gives 36 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
}

// 以 '.' 作为小数分隔符重新格式化，失败时返回原值
fun normalizeFloat(a: Float): Float {
    return try {
        val decimalFormatSymbols = DecimalFormatSymbols()
        decimalFormatSymbols.decimalSeparator = '.'
        // A fixed '.' separator keeps the formatted text parseable by toFloat whatever the default
        // locale. Any exception returns the input unchanged.
        DecimalFormat(StringDecoder.decode(""), decimalFormatSymbols).format(a).toFloat()
    } catch (e: Exception) {
        a
    }
}
