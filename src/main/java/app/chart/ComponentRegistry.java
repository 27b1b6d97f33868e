/*
 * Groups four public broadcast receiver and handler fields, which nothing here fills, with one
 * lazily created value shared across the process.
 */
package app.chart;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.bootstrap.ServiceFactory;
import app.receivers.ConfigSyncReceiver;
import app.receivers.ReminderReceiver;
import app.receivers.ScreenActionReceiver;
import broadcast.BroadcastHandler;

public final class ComponentRegistry {

    public BroadcastHandler auxiliaryStore;
    public ReminderReceiver primaryStore;
    public ScreenActionReceiver reporter;
    public ConfigSyncReceiver config;

    /**
     * Built once, on first access, by ServiceFactory(7); SYNCHRONIZED mode makes threads that read
     * it at the same time wait for that single build.
     */
    public static final Lazy registryHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactory(7));

}
