package mirevel;

import app.ad.model.AdUnitInfo;

import listeners.AdListener2;

public abstract class InterstitialPlacement extends BaseAdController {
    public InterstitialPlacement(AdUnitInfo request, AdListener2 listener) {
        super(request, listener);
    }
}
