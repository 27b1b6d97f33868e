// Stand-in for Google's data-transport runtime (com.google.android.datatransport:transport-runtime): the
// store of the client's own health counters. Only the members the app's calls stand for.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object loadClientMetrics();

    void resetClientMetrics();
}
