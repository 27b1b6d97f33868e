/*
 * Abstract interstitial placement that hands its ad unit and listener to BaseAdController.
 */
package mirevel;

import app.ad.model.AdUnitInfo;

import listeners.AdPlacementListener;

public abstract class InterstitialPlacement extends BaseAdController {
    public InterstitialPlacement(AdUnitInfo request, AdPlacementListener listener) {
        super(request, listener);
    }
}
