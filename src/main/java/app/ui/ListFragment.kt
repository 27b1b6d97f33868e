/*
 * Sets up a list screen: the title gets a click handler, the recycler view gets a nested list
 * adapter bound to the view model, and the view model's medications are observed and passed to a
 * dispatcher built around that view model. Each resume logs an analytics event.
 */
package app.ui

import app.binding.ListScreenBinding
import app.recycler.NestedListBindingAdapter
import app.ui2.BindingAdapter
import app.ui2.BindingFragment
import app.viewmodel.ListViewModel
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.strings.StringDecoder
import app.extras.Extras

class ListFragment : BindingFragment<ListViewModel, ListScreenBinding>(ListViewModel::class.java, 2131558839) {

    override fun setupViews() {
        val binding = binding as ListScreenBinding?
        if (binding != null) {
            binding.titleView.setOnClickListener(DispatchClickListener(this, 2))
            // The adapter is given the view model itself, so its rows can read from it and call
            // back into it.
            val adapter: BindingAdapter = NestedListBindingAdapter(11, viewModel as ListViewModel?)
            // Stable ids are turned on before the adapter is attached to the recycler view.
            adapter.enableStableIds()
            binding.recyclerView.adapter = adapter
        }
        val viewModel = viewModel as ListViewModel?
        if (viewModel != null) {
            val lambdaDispatcher = LambdaDispatcher(viewModel, 1)
            val observer = TypedFunctionObserver(3, lambdaDispatcher)
            // The fragment is the lifecycle owner, so the observation follows this fragment's
            // lifecycle.
            viewModel.medications.observe(this, observer)
        }
    }

    override fun onResume() {
        super.onResume()
        val logEvent = Extras.StringDecoder.decode("")
        AnalyticsLogger.logEvent2(logEvent, null, EventCategory.DEFAULT, EventAction.DEFAULT)
    }
}
