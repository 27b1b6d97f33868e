package app.bloodpressure.notification;

import app.bootstrap.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SharedLazy {

    // Created on first access, initialization is synchronized.
    public static final Lazy lazyValue =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactory(23));
}
