/*
 * Abstract native placement that hands its ad unit and listener to BaseAdController.
 */
package mirevel;

import app.ad.model.AdUnitInfo;

import listeners.AdPlacementListener;

public abstract class NativePlacement extends BaseAdController {
    public NativePlacement(AdUnitInfo request, AdPlacementListener listener) {
        super(request, listener);
    }
}
