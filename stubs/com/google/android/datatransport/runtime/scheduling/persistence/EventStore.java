// Stand-in for Google's data-transport runtime (com.google.android.datatransport:transport-runtime): the
// store of events waiting to be sent. Only the member the app calls.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    /** Removes events that are too old to send; returns how many were removed. */
    int cleanUp();
}
