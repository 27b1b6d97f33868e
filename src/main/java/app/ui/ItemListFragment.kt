/*
 * Sets up a list screen: the bound recycler view gets a vertical LinearLayoutManager and a
 * PickerAdapter built with the view model, and a click listener is attached. The view model's
 * visibility LiveData is then observed with a chart callback tied to this fragment and that view
 * model.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.ui2.BindingFragment
import app.binding.ListLayoutBinding
import app.recycler.PickerAdapter
import app.viewmodel.ItemListViewModel
import app.ui.DispatchClickListener as ListClickListener

class ItemListFragment : BindingFragment<ItemListViewModel, ListLayoutBinding>(ItemListViewModel::class.java, R.layout.list_layout) {
    override fun setupViews() : Unit {
        binding?.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = PickerAdapter(11, viewModel, 1).apply {
                    enableStableIds()
                }
            }
            itemClickListener.setOnClickListener(ListClickListener(this@ItemListFragment, 1))
        }
        // Copied to a local so the null check smart-casts; Kotlin cannot smart-cast a mutable
        // property.
        val listViewModel = viewModel
        if (listViewModel != null) {
            listViewModel.visibility.observe(
                this,
                TypedFunctionObserver(
                    1,

 ChartUpdateCallback(this, listViewModel, 1)

                )
            )
        }
    }

}
