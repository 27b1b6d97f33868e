// Stand-in for Google's data-transport runtime (com.google.android.datatransport:transport-runtime): runs
// work under the store's lock. The app names only the work type.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
