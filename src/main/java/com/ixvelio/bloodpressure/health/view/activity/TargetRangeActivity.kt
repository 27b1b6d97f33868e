/*
 * Shows a vertical list from PickerAdapter backed by PreferenceViewModel and routes avatar clicks
 * and loading changes to dispatchers. It then fills the view model's value from the launch intent
 * and builds the result text from that value's unit.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.binding.BaseImageRecyclerBinding
import app.binding2.AppContextHolder
import app.binding2.BloodPressureClassifier
import app.recycler.PickerAdapter
import app.strings.StringDecoder
import app.ui.DispatchClickListener
import app.ui.LambdaDispatcher
import app.ui.TypedFunctionObserver
import app.ui2.BindingActivity
import app.viewmodel.PreferenceViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvelio.bloodpressure.health.R

class TargetRangeActivity : BindingActivity<BaseImageRecyclerBinding,
        PreferenceViewModel>(
    PreferenceViewModel::class.java,
    R.layout.activity_preference,
    11
) {


    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun setupViews() {
        binding?.recyclerView?.let {
            val layoutManager = LinearLayoutManager(it.context)
            it.layoutManager = layoutManager
            // PickerAdapter receives the nullable viewModel, and stable ids are switched on before
            // the adapter is set on the RecyclerView.
            val pickerAdapter = PickerAdapter(11, viewModel, 3)
            pickerAdapter.enableStableIds()
            it.adapter = pickerAdapter
        }
        binding?.avatarView?.setOnClickListener(
            DispatchClickListener(this, 28)
        )
        viewModel?.loading?.observe(
            this, TypedFunctionObserver(8, LambdaDispatcher(this, 19))
        )
        viewModel?.let { vm ->
            intent?.let {
                // The stored preference is the fallback when the intent has no value extra; load()
                // must return an Int for the cast to succeed.
                val defaultValue = vm.prefs.load() as Int
                vm.value = it.getIntExtra(
                    StringDecoder.decodeKey(""), defaultValue
                )
                // BloodPressureClassifier maps the value to a unit, whose label is formatted into
                // text_unchanged_str to give result.
                val unit = BloodPressureClassifier.unitFromCode(vm.value)
                vm.result.value = AppContextHolder.getContext().resources.getString(R.string.text_unchanged_str, unit.label)
            }
        }
    }
}
