/*
 * Holds an advertising ID, which may be null, and a limit-ad-tracking flag. Both start as null and
 * false and change only through the setters, which do no checking.
 */
package advertising;

import org.jetbrains.annotations.Nullable;

public final class AdInfo {

    @Nullable
    private String advertisingId;
    private boolean limitAdTracking;

    @Nullable
    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final boolean getLimitAdTracking() {
        return this.limitAdTracking;
    }

    public final void setAdvertisingId(@Nullable String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public final void setLimitAdTracking(boolean limitAdTracking) {
        this.limitAdTracking = limitAdTracking;
    }
}
