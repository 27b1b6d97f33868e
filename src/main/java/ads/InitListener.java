/*
 * Completes the initializer's initDeferred with Unit once Mobile Ads initialization finishes,
 * releasing anything awaiting it; the status passed in is not inspected.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.Unit;

public final class InitListener implements OnInitializationCompleteListener {

    public final MobileAdsInitializer initDeferred;

    public InitListener(MobileAdsInitializer deferred) {
        this.initDeferred = deferred;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        this.initDeferred.initDeferred.complete(Unit.INSTANCE);
    }
}
