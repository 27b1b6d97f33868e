/*
 * Sets up the medication selection screen. It builds two recycler lists, click and focus
 * listeners, category options, an optional record taken from the intent, and dialog observers on
 * loading and done. setupViews also starts PrefCheckCoroutine in the view model's scope.
 * showConfirmDialog asks for confirmation only when the view model is dirty and otherwise saves
 * straight away.
 */
package app.ui

import mirevel.InterstitialPlacement
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.binding.FragmentBaseBinding
import app.dialog.MessageDialog
import app.entity.MeasurementRecord
import app.model2.Category
import app.model2.CategoryItem
import app.model2.DialogStyle
import app.model2.QueryRecord
import app.recycler.PickerAdapter
import app.strings.StringDecoder
import app.ui2.BindingFragment
import app.viewmodel.MedicationViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvelio.bloodpressure.health.R
import kotlinx.coroutines.launch
import com.facebook.DialogFactory
import java.util.ArrayList

class SelectionFragment : BindingFragment<MedicationViewModel, FragmentBaseBinding>(
    MedicationViewModel::class.java, R.layout.fragment_selection
) {

    var navigator: InterstitialPlacement? = null

    fun showConfirmDialog() {
        (viewModel as? MedicationViewModel)?.let {

            // With unsaved changes, a confirmation message dialog opens and DeleteActionHandler
            // handles the reply. Otherwise saveAndSync(null) runs at once.
            if (it.dirty) {
                val entry = QueryRecord(DialogStyle.CONFIRMATION.value,
                    getString(R.string.title_dialog_confirmation),
                    getString(R.string.description_dialog_confirmation),
                    getString(R.string.cancel_dialog_confirmation))
                DialogFactory.newMessageDialog(entry, DeleteActionHandler(this))
                    .show(childFragmentManager, null)
            } else {
                it.saveAndSync(null)
            }
        }
    }

    override fun setupViews() {

        AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT)

        (viewModel as? MedicationViewModel)?.let {
            // Runs in viewModelScope, so the check is cancelled when the view model is cleared.
            it.viewModelScope.launch(block = PrefCheckCoroutine(this))
        }

        // The callback is tied to this fragment's lifecycle, so it stops receiving back presses
        // once the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(this, 3))

        binding?.let {
            it.footerText.setOnClickListener(FragmentClickListener(this, 0))
            it.iconImage.setOnClickListener(FragmentClickListener(this, 1))


            it.listView.apply {
                // Both lists share the view model and differ only in the third adapter argument
                // and layout. This one is a two-column grid and the next is a vertical list.
                adapter = PickerAdapter(
                    11, viewModel, 5
                ).apply {
                    enableStableIds()
                }
                layoutManager = GridLayoutManager(this.context, 2)
            }

            it.gridView.apply {
                adapter = PickerAdapter(
                    11, viewModel, 10
                ).apply {
                    enableStableIds()
                }
                layoutManager = LinearLayoutManager(this.context)
            }

            it.toggleLayout.setOnClickListener(FragmentClickListener(this, 2))

            it.subtitleText.setOnClickListener(FragmentClickListener(this, 3))
            it.titleText.setOnClickListener(FragmentClickListener(this, 4))

            it.inputField.onFocusChangeListener = FocusHandler(this, 0)
            it.secondInputField.onFocusChangeListener = FocusHandler(this, 1)
        }

        (viewModel as? MedicationViewModel)?.let {

            // Null when the fragment is detached, in which case no intent record is applied.
            val intent2 = if (activity == null) null else activity?.intent


            val list = ArrayList<CategoryItem>()
            // Adds one CategoryItem for each Category constant, in declaration order.
            for (t in Category.values()) {
                list.add(CategoryItem(t))
            }

            it.options.setValue(list)


            val obj = intent2?.getSerializableExtra(StringDecoder.decode(""))

            // The cast lets summary be written here. It throws if summary is not a
            // MutableLiveData, while the element type goes unchecked.
            val dataField = it.summary as MutableLiveData<MeasurementRecord>

            var obj2: MeasurementRecord? = null
            if (obj is MeasurementRecord) {
                obj2 = obj as MeasurementRecord?
            }

            // A record from the intent fills summary, copies its times into reminders as a new
            // mutable list, and sets enabled to false.
            obj2?.let { record ->
                dataField.setValue(record)
                it.reminders.setValue(record.times.toMutableList())
                it.enabled.setValue(false)
            }

            // Runs even without an intent record, using any summary value already present. It
            // passes that record's info.unit to setSelectedId with false.
            dataField.getValue()?.let { s ->
                it.setSelectedId(s.info.unit, false)
            }
            // Both observers use FunctionObserver(2, ...) and differ only in the
            // BooleanDialogAction argument, 0 for loading and 1 for done.
            it.loading.observe(this, FunctionObserver(2, BooleanDialogAction(this, 0)))
            it.done.observe(this, FunctionObserver(2, BooleanDialogAction(this, 1)))
        }
    }
}
