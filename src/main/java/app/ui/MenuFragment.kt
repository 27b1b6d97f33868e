/*
 * Builds the home menu grid from parallel resource arrays. Each title takes its icon, shadow
 * color, hint, order and subtitle from the same index and becomes a ConfigRecord. The list is then
 * sorted and published to the view model's listData, which feeds the adapter set up first. In
 * onResume, when MainActivity reports a first launch, it logs an event. It shows a
 * TypeDialogFragment only after a chain of day and timing checks all pass, saving the current time
 * just before showing it.
 */
package app.ui

import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.binding.ListItemBinding
import app.binding2.AppContextHolder
import app.binding2.PrefItem
import app.dialog.DataUtils
import app.dialog.TypeDialogFragment
import app.util.ChartUpdateCallback as MiscHelpers
import app.chart.DayTracker
import app.model2.ConfigRecord
import app.viewmodel.BaseChartViewModel
import app.recycler.PickerAdapter
import app.recycler.ItemComparator
import app.strings.StringDecoder
import app.ui2.BindingFragment
import com.ixvelio.bloodpressure.health.R
import com.ixvelio.bloodpressure.health.view.activity.MainActivity
import androidx.recyclerview.widget.GridLayoutManager

class MenuFragment : BindingFragment<BaseChartViewModel, ListItemBinding>(
        BaseChartViewModel::class.java, R.layout.fragment_menu
    ) {

    override fun setupViews() {
        binding?.let {
            it.recyclerView?.let { recyclerView ->
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                // Stable ids let the grid keep item identity when listData is replaced.
                recyclerView.adapter = PickerAdapter(11, viewModel as BaseChartViewModel, 6).apply {
                        enableStableIds()
                    }
            }
        }

        // The local copy holds the cast view model. The method stops here when the cast fails,
        // after the recycler is already set up.
        val viewModel = viewModel as? BaseChartViewModel ?: return
        try {
            val resources = AppContextHolder.getContext().resources
            val titles = resources.getStringArray(R.array.home_item_titles)
            val subtitles = resources.getStringArray(R.array.home_item_subtitles)
            val icons = resources.obtainTypedArray(R.array.home_item_icons)
            val shadows = resources.obtainTypedArray(R.array.home_item_shadow_colors)
            val hints = resources.obtainTypedArray(R.array.home_item_hints)
            // All these arrays are read by the title's index. A subtitles array shorter than
            // titles throws, and the catch below swallows the exception, leaving listData unset.
            val orders = resources.obtainTypedArray(R.array.home_item_order)
            val menuItems = mutableListOf<ConfigRecord>()
            var pos = 0
            for (title in titles) {
                // Post-increment gives the first title index 0, the second 1, and so on, and the
                // same index selects from every array.
                val valIcons = pos++
                val valueIcons = icons.getResourceId(valIcons, 0)
                val shadowColor = shadows.getResourceId(valIcons, 0)
                val hintText = hints.getResourceId(valIcons, 0)
                val order = orders.getResourceId(valIcons, 0)
                val desc = subtitles[valIcons]
                // Only the item whose index equals lastIndex gets true. For example, with
                // lastIndex 2, only the third title is marked.
                val lastIndex = DataUtils.sharedInstance().lastIndex
                val from = EventLabel.MENU.key
                menuItems.add(
                    ConfigRecord(
                        valIcons,
                        valueIcons,
                        title,
                        shadowColor,
                        hintText,
                        order,
                        desc,
                        valIcons == lastIndex,
                        from
                    )
                )
            }
            @Suppress("UNCHECKED_CAST")
            if (menuItems.size > 1) menuItems.sortWith(ItemComparator(5) as Comparator<ConfigRecord>)
            viewModel.listData.value = menuItems
            // The typed arrays are recycled only after every value has been read from them.
            icons.recycle()
            shadows.recycle()
            hints.recycle()
            orders.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        // The cast throws if the host activity is not MainActivity.
        if ((activity as MainActivity).isFirstLaunch) {
            AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT)
            val numericValue = MiscHelpers.newLongKeyValue(AppContextHolder, StringDecoder.decode(""), 0L)
            // Each early return ends the chain. Reaching the dialog needs the flag unset, a stored
            // timestamp that is not on the same day, and DayTracker reporting an update today.
            if (DayTracker.isFlagSet()) return
            val lastTimestamp = (numericValue.load() as Number).toLong()
            if (DayTracker.isSameDay(lastTimestamp)) return
            if (!DayTracker.wasUpdatedToday()) return
            val recentCheckLong = PrefItem(StringDecoder.decode(""), 0L, 0)
            // Only within 20 minutes of the stored check time
            val diff = System.currentTimeMillis() - (recentCheckLong.load() as Number).toLong()
            // For example, a stored check 15 minutes ago gives a diff of 900000 ms, under the
            // 1200000 ms limit, so the code goes on; at 25 minutes it returns.
            if (diff > 20 * 60 * 1000L) return
            val now = System.currentTimeMillis()
            // The show time is saved into the same value read above before the dialog appears, so
            // the next pass compares against it.
            numericValue.save(now)
            val dialog = DataUtils.newDefaultFragment(TypeDialogFragment.companion)
            dialog.show(childFragmentManager, null)
        }
    }
}
