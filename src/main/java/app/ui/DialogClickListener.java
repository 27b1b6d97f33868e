/*
 * Handles two click actions for a detail fragment. Kind 0 logs an event and posts a null result
 * through the fragment's view model. Any other kind logs the same kind of event, then builds a
 * loading dialog whose callback is tied to both the fragment and the dialog, and shows it in the
 * fragment's child fragment manager.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.ui2.IntentViewModel;
import app.dialog.DataUtils;
import app.dialog.LoadingDialog;
import app.dispatch.CallbackDispatcher;
import app.strings.StringDecoder;
import app.viewmodel.LoadingViewModel;

public final class DialogClickListener implements View.OnClickListener {
    public final DetailFragment owner;
    public final int kind;

    public DialogClickListener(DetailFragment detailFragment, int n) {
        this.kind = n;
        this.owner = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                String event = StringDecoder.decode("");
                EventCategory eventCategory = EventCategory.DEFAULT;
                EventAction eventAction = EventAction.DEFAULT;
                AnalyticsLogger.logEvent2(event, null, eventCategory, eventAction);
                // The view model is cast to LoadingViewModel but used through IntentViewModel;
                // when it is null, the post is skipped.
                IntentViewModel viewModel = (LoadingViewModel) this.owner.viewModel;
                if (viewModel != null) {
                    viewModel.postResult(null);
                }
                return;
            }
            default: {
                Fragment fragment = this.owner;
                String event = StringDecoder.decode("");
                EventCategory eventCategory = EventCategory.DEFAULT;
                EventAction eventAction = EventAction.DEFAULT;
                AnalyticsLogger.logEvent2(event, null, eventCategory, eventAction);
                // The dialog comes from a default instance and a key; the callback is assigned
                // before show so it is set before the dialog starts.
                LoadingDialog loadingDialog = DataUtils.createFragment(LoadingDialog.defaultInstance, StringDecoder.decode(""));
                // CallbackDispatcher kind 6 holds both the fragment and this dialog.
                loadingDialog.callback = new CallbackDispatcher(fragment, loadingDialog, 6);
                try {
                    // Skip showing when the dialog is already attached
                    if (loadingDialog.isAdded()) {
                        loadingDialog = null;
                    }
                    if (loadingDialog != null) {
                        loadingDialog.show(fragment.getChildFragmentManager(), null);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
    }
}
