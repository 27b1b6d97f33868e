// Stand-in for the torvolia mediation SDK's debugger UI (com.torvolia.debug): the presenter of the
// online placement page. No placements are fetched here: a refresh hands the view an empty list.
package com.torvolia.debug.contract.onlineplc.presenter;

import java.util.ArrayList;
import java.util.List;

public class OnlineAdPlcDebugPresenter {
    /** What the page shows; set by the page. */
    public interface View {
        void showPlacements(List<String> placements);
    }

    public View view;

    /** The posted refresh. */
    public static void eee(OnlineAdPlcDebugPresenter presenter) {
        if (presenter.view != null) {
            presenter.view.showPlacements(new ArrayList<>());
        }
    }
}
