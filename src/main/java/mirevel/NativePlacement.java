package mirevel;

import app.ad.model.AdUnitInfo;

import listeners.AdListener2;

public abstract class NativePlacement extends BaseAdController {
    public NativePlacement(AdUnitInfo request, AdListener2 listener) {
        super(request, listener);
    }
}
