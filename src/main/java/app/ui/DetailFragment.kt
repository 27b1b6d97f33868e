/*
 * Sets up a fragment bound to LoadingViewModel and the loading layout. setupViews registers back
 * handling, launches a check in the view model's scope, wires two buttons to one listener type
 * told apart by 0 and 1, copies a MutableState from the activity intent into the view model, then
 * logs an analytics event.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.binding.ButtonBindingBase
import app.model2.MutableState
import app.ui2.BindingFragment
import app.viewmodel.LoadingViewModel
import mirevel.InterstitialPlacement
import kotlinx.coroutines.launch
import app.strings.StringDecoder
import app.extras.Extras

class DetailFragment :
    BindingFragment<LoadingViewModel, ButtonBindingBase>(
        LoadingViewModel::class.java,
        R.layout.loading_fragment
    ) {

    var resultStore: InterstitialPlacement? = null

    override fun setupViews() {
        // Passing this fragment as lifecycle owner removes the callback when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(this, 2))

        // Runs only when both activity and viewModel exist; viewModelScope cancels it when the
        // view model is cleared.
        activity?.let { act ->
            viewModel?.viewModelScope?.launch(block = CheckAndLaunchCoroutine(act, this))
        }

        binding?.apply {
            iconView.setOnClickListener(
                DialogClickListener( this@DetailFragment, 0)
            )
            button.setOnClickListener(
                DialogClickListener( this@DetailFragment, 1)
            )
        }

        val vm = viewModel
        if (vm != null) {
            val extra =
                activity?.intent?.getSerializableExtra(Extras.StringDecoder.decode(""))

            // The type check leaves loadingState unchanged when the extra is missing or of another
            // type.
            if (extra is MutableState) {
                vm.loadingState.value = extra
            }
        }

        AnalyticsLogger.logEvent2(
            Extras.StringDecoder.decode(""),
            null, EventCategory.GENERAL,
            EventAction.DEFAULT
        )
    }
}
