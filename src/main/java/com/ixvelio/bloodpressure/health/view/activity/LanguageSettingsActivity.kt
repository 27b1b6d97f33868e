/*
 * Shows a two-column grid of languages backed by a SelectionViewModel, with the current app locale
 * placed first. setupViews wires back and footer handlers, attaches the adapter, copies two intent
 * extras into the view model, logs a view event, builds and publishes the language list, and then,
 * when localeApplied is set, logs a changed event and starts a config sync that reports to a
 * HostCallback. onResume binds pendingAd into the included layout, but only if it is still fresh.
 */
package com.ixvelio.bloodpressure.health.view.activity

import mirevel.RewardedPlacement
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import androidx.recyclerview.widget.GridLayoutManager
import app.ui2.BindingActivity
import app.binding.LanguageSettingsActivityBinding
import app.bootstrap.IapSetup
import app.binding2.getAppLocale
import app.chart.ConfigSync
import app.model2.ItemDetail
import app.model2.ListItem
import app.recycler.PickerAdapter
import app.ui.BackPressCallback
import app.ui.DispatchClickListener
import app.ui.HostCallback
import app.strings.StringDecoder
import app.viewmodel.SelectionViewModel
import app.extras.Extras

class LanguageSettingsActivity : BindingActivity<androidx.databinding.ViewDataBinding, app.ui2.IntentViewModel>(
    SelectionViewModel::class.java,
    2131558446, 11
) {
    /**
     * Read only in onResume; while it is null or not fresh, nothing is bound there.
     */
    var pendingAd: RewardedPlacement? = null

    override fun setupViews() {
        onBackPressedDispatcher.addCallback(BackPressCallback(this, 9))
        (binding as LanguageSettingsActivityBinding?)?.footer?.setOnClickListener(
            DispatchClickListener(
                this,
                25
            )
        )

        (binding as LanguageSettingsActivityBinding?)?.list?.apply {
            layoutManager = GridLayoutManager(
                this@LanguageSettingsActivity,
                2
            )
            // The adapter gets the same view model the activity fills below, so both work from the
            // same languageList; stable ids are enabled before the adapter is attached.
            adapter = PickerAdapter(11, viewModel as SelectionViewModel?, 8).apply { enableStableIds() }
        }
        (viewModel as SelectionViewModel?)?.let { vm ->
            intent?.let {
                // A missing extra gives false, which selects the NORMAL label below and skips the
                // sync block at the end of setupViews.
                vm.localeApplied = it.getBooleanExtra(SelectionViewModel.KEY_LOCALE_APPLIED, false)
                // Falls back to index 0 when the extra is absent.
                vm.selectedIndex = it.getIntExtra(Extras.decode(""), 0)
                if (vm.localeApplied) AnalyticsLogger.logWithFrom(
                    Extras.decode(""),
                    EventCategory.SETTINGS,
                    EventAction.VIEW,
                    EventLabel.FIRST_LAUNCH
                ) else AnalyticsLogger.logWithFrom(
                    Extras.decode(""),
                    EventCategory.SETTINGS,
                    EventAction.VIEW,
                    EventLabel.NORMAL
                )
            }
            // The current language is listed first
            val currentLanguage = getAppLocale()
            val list = ArrayList<ListItem>()
            // Each match goes to index 0 and the rest keep enum order; for values A, B, C with
            // current locale B, the list becomes B (true), A, C (false).
            for (language in ItemDetail.values()) {
                if (language == currentLanguage) list.add(0, ListItem(language, true)) else list.add(ListItem(language, false))
            }
            // The full list is published in one assignment, so observers get a single update with
            // at most one entry flagged true, or none if the locale matches no value.
            vm.languageList.value = list
        }
        (viewModel as SelectionViewModel?)?.apply {
            // This block runs after the intent has been read above, so it sees the localeApplied
            // value taken from the extras.
            if (localeApplied) {
                AnalyticsLogger.logWithFrom(Extras.decode(""), EventCategory.SETTINGS, EventAction.VIEW, EventLabel.CHANGED)
            ConfigSync.launchWithCallback(IapSetup.getCacheComponent(), this@LanguageSettingsActivity, Extras.decode(""), HostCallback(
                this@LanguageSettingsActivity,
                6)
            )
            }
        }
    }
  override  fun onResume() {
        super.onResume()
        // takeIf turns a stale placement into null, so binding happens only for a fresh one and is
        // tried again on every resume.
        pendingAd?.takeIf { it.isFresh }?.let { adHelper ->
            (binding as LanguageSettingsActivityBinding?)?.includedLayout?.rootLayout?.let {
                IapSetup.getCacheComponent()
                ConfigSync.bindLayout(
                    adHelper,
                    it
                )
            }
        }
    }
}
