/*
 * Intercepts Back for a DashboardFragment in one of two modes and posts a null result to its view
 * model. Mode 0 posts unconditionally. Any other mode posts only when the binding is gone or its
 * icon overlay is hidden.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import app.binding.MainContentBinding;
import app.viewmodel.DashboardViewModel;

public final class ResetBackCallback extends OnBackPressedCallback {

    /**
     * 0 means always post; any other value applies the icon-visibility guard.
     */
    public final int mode;
    public final DashboardFragment target;

    public ResetBackCallback(final DashboardFragment target, final int mode) {
        // Enabled immediately, so the press is consumed even in cases that end up doing nothing.
        super(true);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (mode) {
            case 0: {
                final DashboardFragment fragment = this.target;
                final MainContentBinding binding = (MainContentBinding)fragment.binding;
                final DashboardViewModel dashboardViewModel = (DashboardViewModel)fragment.viewModel;
                if (dashboardViewModel != null) {
                    dashboardViewModel.postResult(null);
                }
                return;
            }
            default: {
                final DashboardFragment fragment = this.target;
                final MainContentBinding binding = (MainContentBinding)fragment.binding;
                // While the icon overlay is visible, Back is swallowed and the fragment stays.
                if (binding == null || !binding.iconView.isShown()) {
                    final DashboardViewModel dashboardViewModel = (DashboardViewModel)fragment.viewModel;
                    if (dashboardViewModel != null) {
                        dashboardViewModel.postResult(null);
                    }
                }
                return;
            }
        }
    }
}
