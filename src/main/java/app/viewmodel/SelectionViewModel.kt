/*
 * Backs the language picker by holding the language list, the chosen item and the restart prompt.
 * applyLocale persists the picked language code, sets a Locale built from its language and country
 * on the app configuration, and then calls SyncScheduler.showNotification. Before Android P the
 * app resources are updated in place. From P on, only the context held by AppContextHolder is
 * replaced with a configuration context, so code must read the new locale through
 * AppContextHolder.appContext.
 */
package app.viewmodel

import android.os.Build
import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData
import app.ui2.IntentViewModel
import app.model2.ItemDetail
import app.model2.KeyValuePair
import app.model2.ListItem
import app.notification.SyncScheduler
import app.strings.StringDecoder
import app.binding2.AppContextHolder
import app.binding2.PrefItem
import java.util.Locale

class SelectionViewModel  : IntentViewModel() {

    private val languagePref = PrefItem(
        StringDecoder.decode(""),
        "",
        0
    )

    val languageList =
        MutableLiveData<Any>()
    @JvmField
    var selectedItem:
        ListItem? = null
    var selectedIndex = 0
    @JvmField
    var localeApplied =
        false
    /**
     * Both prompt strings are read once when the view model is built, so they stay in the language
     * that was active at that moment.
     */
    internal val dialogText = MutableLiveData(
        KeyValuePair(
            AppContextHolder.getString(R.string.msg_language_change),
            AppContextHolder.getString(R.string.action_confirm)
        )
    )

    // The list and the prompt under the names the language item's binding reads
    @JvmField
    val itemsLiveData = languageList
    @JvmField
    internal val messageLiveData = dialogText

    // A pick applies the language at once and raises the restart prompt
    @JvmField
    var notifyOnSelect = true

    /** applyLocale under the name the language item's binding calls. */
    fun selectLanguage(selectedLanguage: ItemDetail?) = applyLocale(selectedLanguage)

    companion object {

        @JvmField
        var tag = "guide"

        /** The extra that tells the screen the language was just applied. */
        @JvmField
        val KEY_LOCALE_APPLIED: String = StringDecoder.decode("")

        // Companion properties and this block run in declaration order, so tag keeps "guide" only
        // until this block replaces it.
        init {
            tag = StringDecoder.decode("")
        }
    }

    fun applyLocale(
        selectedLanguage:
        ItemDetail?
    ) {
        // A null pick changes nothing: no save, no locale change and no notification.
        if (selectedLanguage == null) return

        languagePref.save(
            selectedLanguage.code
        )

        val locale = Locale(
            selectedLanguage.language,
            selectedLanguage.country
        )

        val configuration: Configuration =
            AppContextHolder
                .appContext.resources.configuration

        configuration.setLocale(
            locale
        )

        if (Build.VERSION.SDK_INT <
            Build.VERSION_CODES.P
        )
        {
            AppContextHolder.appContext
                .resources.updateConfiguration(
                    configuration,
                    AppContextHolder.appContext
                        .resources
                        .displayMetrics
                )
        }
        else
        {
            AppContextHolder.appContext =
                AppContextHolder
                    .appContext
                    .createConfigurationContext(
                        configuration
                    )
        }

        SyncScheduler
            .showNotification()
    }
}
