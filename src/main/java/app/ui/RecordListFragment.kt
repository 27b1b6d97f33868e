/*
 * Builds a screen of four RecyclerViews that each get a PickerAdapter over the same
 * HealthSummaryViewModel, plus an add button handled by DispatchClickListener kind 0. Changes to
 * the view model's filteredRecords are delivered to AlarmListObserver kind 0 through a typed
 * observer.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.PickerAdapter
import app.binding.ScreenContentBinding
import app.binding.ScreenContentBinding as AlarmListBinding
import app.ui2.BindingFragment
import app.viewmodel.HealthSummaryViewModel
import app.viewmodel.HealthSummaryViewModel as AlarmListViewModel
import app.ui.ChartUpdateCallback as AlarmListObserver

class RecordListFragment : BindingFragment<AlarmListViewModel, AlarmListBinding>(AlarmListViewModel::class.java, 2131558830) {

    override fun setupViews() {
        (binding as ScreenContentBinding?)?.let { b ->
            listOf(b.alarmList, b.medicineList, b.measureList, b.customList).forEach {
                // Each list needs its own LinearLayoutManager, because one layout manager cannot
                // be attached to two RecyclerViews.
                it.layoutManager = LinearLayoutManager(context)
                // Every list gets a separate adapter instance built with the same arguments, with
                // stable ids enabled before it is attached.
                it.adapter = PickerAdapter(11, viewModel
                            as HealthSummaryViewModel?, 0)
                    .apply { enableStableIds() }
            }
            // Kind 0 opens the alarm mode dialog only when the host activity is an AlarmActivity.
            b.addButton.setOnClickListener(DispatchClickListener(this, 0))
        }
        (viewModel as HealthSummaryViewModel?)?.let { vm ->
            vm.filteredRecords.observe(this,
                TypedFunctionObserver(0, AlarmListObserver(this, vm, 0))
            )
        }
    }

}
