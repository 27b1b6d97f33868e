// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): SDK-wide settings. The app id
// comes from the app's manifest meta-data, as the SDK reads it. Only the members the app uses.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    private static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";

    // Switched on by the SDK's feature checks.
    public static volatile boolean hasCustomTabsPrefetching = false;
    public static volatile boolean ignoreAppSwitchToLoggedOut = false;
    public static volatile boolean bypassAppSwitch = false;

    private static Executor executor;

    private FacebookSdk() {
    }

    /** The Facebook app id of the manifest's {@value #APPLICATION_ID_PROPERTY} meta-data. */
    public static String getApplicationId() {
        Context context = applicationContext();
        String id = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object value = metaData.get(APPLICATION_ID_PROPERTY);
                id = value == null ? null : value.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            id = null;
        }
        if (id == null) {
            throw new IllegalStateException("A valid Facebook app id must be set in the AndroidManifest.xml or "
                    + "set by calling FacebookSdk.setApplicationId before initializing the sdk.");
        }
        return id;
    }

    /** The executor the SDK runs its background work on. */
    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    // The real SDK keeps the context its start-up provider gives it; the stand-in asks the process for
    // its application.
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context for the Facebook SDK", e);
        }
    }
}
