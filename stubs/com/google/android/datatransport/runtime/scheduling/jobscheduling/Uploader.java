// Stand-in for Google's data-transport runtime (com.google.android.datatransport:transport-runtime): sends
// stored events. There is no transport back end here. The app calls only the critical section that resets
// the health counters after an upload, under the name O.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public class Uploader {
    private final ClientHealthMetricsStore clientHealthMetricsStore;

    public Uploader(ClientHealthMetricsStore clientHealthMetricsStore) {
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }

    public static Object O(Uploader uploader) {
        uploader.clientHealthMetricsStore.resetClientMetrics();
        return null;
    }
}
