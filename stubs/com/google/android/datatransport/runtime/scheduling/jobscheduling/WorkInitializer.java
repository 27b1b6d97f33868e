// Stand-in for Google's data-transport runtime (com.google.android.datatransport:transport-runtime):
// schedules upload work for every transport context that has stored events. There is no transport back
// end here and so no context with stored events.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    /** Schedules upload work for the stored contexts; this stand-in stores none, so none is scheduled. */
    public void ensureContextsScheduled() {
    }
}
