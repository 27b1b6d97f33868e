/*
 * Shows an information page whose list is built from a ConfigRecord in the launch intent, and
 * manages banner and interstitial placements around that page. setupViews reads the settings into
 * the view model, builds the list items, prepares a LoadingDialog and starts a save task. It also
 * launches the cached component with a state listener. loadAd is a static entry point that flags
 * loading and attaches the banner. showAdOrFinish either shows the interstitial or finishes the
 * activity. Both share the view model's firstRun and mode fields and the three nullable placement
 * fields.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.strings.StringDecoder
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Dispatcher
import app.recycler.PickerAdapter
import mirevel.BannerPlacement
import mirevel.InterstitialPlacement
import app.analytics.AnalyticsLogger
import app.analytics.EventAction.DEFAULT as EventAction
import app.analytics.EventCategory.DEFAULT as EventCategory
import app.analytics.EventLabel
import app.binding.SectionBaseBinding
import app.bootstrap.IapSetup
import app.chart.MessageDispatcher
import app.dialog.LoadingDialog
import app.handlers.InformationSaveTask
import app.handlers.InformationStateListener
import app.model2.CodedLabel
import app.model2.ConfigRecord
import app.ui.BackPressCallback
import app.ui.DispatchClickListener
import app.ui2.BindingActivity
import app.viewmodel.InformationViewModel
import kotlinx.coroutines.launch

class InformationActivity : BindingActivity<androidx.databinding.ViewDataBinding, InformationViewModel>(
    InformationViewModel::class.java,
    2131558435,
    11
) {

    @JvmField
    var adManager: BannerPlacement? = null
    @JvmField
    var adLoader: LoadingDialog? = null
    @JvmField
    var adHelper: InterstitialPlacement? = null

    /**
     * Posts to the main looper, so MessageDispatcher action 6 always runs on the UI thread.
     */
    @JvmField
    val uiHandler = Handler(Looper.getMainLooper(), MessageDispatcher(this, 6))

    /** The interstitial under the name the loading dialog's callback reads. */
    val interstitial: InterstitialPlacement?
        get() = adHelper

    companion object {
        const val DEFAULT_FLAG = 0

        /** The request code the knowledge screens pass when they open this page. */
        const val requestCode = 4

        /** Shows the page's content once the loading dialog ends without an interstitial to show. */
        @JvmStatic
        fun proceed(act: InformationActivity) = loadAd(act)

        /**
         * Sets loadingLiveData to true before any check. The banner is then attached only if it is
         * fresh, not already attached, and the header container exists; otherwise the method
         * returns with loading still true.
         */
        @JvmStatic
        fun loadAd(act: InformationActivity) {
            AnalyticsLogger.logEvent2(
                StringDecoder.decode(""),
                null,
                EventCategory,
                EventAction
            )

            val model = act.viewModel
            model?.loadingLiveData?.value = true

            val manager = act.adManager
                ?.takeIf { ad -> ad.isFresh() && !ad.attached }
                ?: return

            val container = (act.binding as? SectionBaseBinding)?.headerInclude?.container ?: return
            manager.attachTo(container)

        }
    }

    override fun setupViews() {
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 8))
        (binding as? SectionBaseBinding)?.let { b ->
            b.countText.setOnClickListener(DispatchClickListener(this, 24))
        }
        (binding as? SectionBaseBinding)?.let { b ->
            val recyclerView = b.recyclerView
            // LinearLayoutManager takes this activity as its context; the adapter is a
            // PickerAdapter built with code 7.
            recyclerView?.layoutManager = LinearLayoutManager(this)
            recyclerView?.adapter = PickerAdapter(7)
        }

        viewModel?.let { vm ->
            val launchIntent = intent

            // A null settings object leaves pageCount and firstRun at their view-model values.
            val settings = IapSetup.getNetworkComponent().settingsRepo.getSettings()

            settings?.apply {
                vm.pageCount = depth
                vm.firstRun = visible
            }
            (launchIntent?.getSerializableExtra(
                StringDecoder.decode("")
            ) as ConfigRecord?)?.run {
                // Runs only when the intent carries a ConfigRecord, which is also published to
                // titlesLiveData.
                val code = startCode
                vm.titlesLiveData.value = this
                try {
                    val items = mutableListOf<CodedLabel>()
                    // The remainder picks the image. For example, code 7 gives 2, so the second id
                    // is used. Codes 0, 5 and 10 fall to else, and so does any negative code,
                    // because Kotlin's % keeps the sign.
                    val img = when (code % 5) {
                        1 -> 2131231481
                        2 -> 2131231482
                        3 -> 2131231483
                        4 -> 2131231484
                        else -> 2131231480
                    }
                    val labels = InformationViewModel.getLabelNames(code)
                    val icons = InformationViewModel.getIconNames(code)


                    // Labels and icons are paired by index. If icons has fewer entries than
                    // labels, the lookup throws, the catch below handles it, and valuesLiveData
                    // keeps its previous value.
                    for ((index, label) in labels.withIndex()) {
                        items.add(
                            CodedLabel(
                                img, label, icons[index]
                            )
                        )
                    }

                    // The list is published once, after every item is built, so observers never
                    // see a partial list.
                    vm.valuesLiveData.value = items

                } catch (e: Exception) {
                    e.printStackTrace()
                }



            }

            val pageCount = vm.pageCount


            // The dialog is created here with the current pageCount, but it is not shown in this
            // method.
            adLoader = LoadingDialog.newTextFragment(
                pageCount,
                StringDecoder.decode("")
            )
                .also {
                    it.callback = Dispatcher(this, 14)
                }
        }
        // Recorded after the list and dialog are prepared.
        viewModel?.startTime = System.currentTimeMillis()
        viewModel?.viewModelScope?.launch {
            InformationSaveTask(this@InformationActivity).run()
        }

        (binding as? SectionBaseBinding)?.let { b ->
            AnalyticsLogger.logWithFrom(StringDecoder.decode(""), EventCategory,
                EventAction, EventLabel.INFORMATION)
            val cacheComponent = IapSetup.getCacheComponent()
            val container: LinearLayout = b.headerInclude.container
            cacheComponent.launchWithLifecycle(
                this,
                StringDecoder.decode(""),
                InformationStateListener(this, b),
                lifecycle
            )

        }


    }

    /**
     * Logs an event and sets mode to 1 before any exit. The interstitial is shown only if it
     * exists, is fresh, is not attached and firstRun is true; every other case finishes the
     * activity immediately.
     */
    fun showAdOrFinish() {
        val eventCaller = StringDecoder.decode("")
        AnalyticsLogger.logEvent2(
            eventCaller,
            null,
            EventCategory,
            EventAction
        )
        viewModel?.mode = 1

        val holder = adHelper
        if (holder == null) {
            finish()
            return
        }
        val vm = viewModel
        val canShow = holder.isFresh() && !holder.attached && vm?.firstRun == true

        if (!canShow) {
            finish()
            return
        }


        holder.showWhenReady(this)

        // If the root layout is missing, the activity finishes even though showWhenReady was
        // already called.
        val container = (binding as? SectionBaseBinding)?.rootLayout
        if (container == null) {
            finish()
            return
        }
        container.removeAllViews()  // Cleanup after showing ad
    }
}
