// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): the proxy that holds the
// NDK crash component once it becomes available. There is no NDK component here. The app calls only the
// deferred-handler body, under the name EE.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    private final AtomicReference<Object> availableNativeComponent = new AtomicReference<>(null);

    /** Keeps the native component that {@code provider} now supplies. */
    public static void EE(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {
        proxy.availableNativeComponent.set(provider.get());
    }
}
