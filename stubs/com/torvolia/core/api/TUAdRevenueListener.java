// Stand-in for the torvolia mediation SDK (com.torvolia.core.api): TUAdRevenueListener. The
// placeholder ads earn nothing, so it is never called.
package com.torvolia.core.api;

public interface TUAdRevenueListener {
    void onAdRevenuePaid(TUAdInfo info);
}
