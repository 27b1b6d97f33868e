package app.di

import android.content.Context
import app.binding2.AppContextHolder
import app.bootstrap.IapSetup
import app.coroutine.SessionCoordinator
import app.settings.AnalyticsSync
import event.AnalyticsDefaults
import event.EventSource

/** The app's shared parts as the bidding code reaches them: event tracker, ad loader, context. */
object Components {
    private val core = Core()

    @JvmStatic
    fun core(): Core = core

    /** The session's ad repository, which loads the backup ad a bid falls back to. */
    @JvmStatic
    fun adLoader(): SessionCoordinator = IapSetup.getSessionComponent()

    @JvmStatic
    fun appContext(): Context = AppContextHolder.getContext()

    class Core {
        val tracker = Tracker()
    }

    /** Sends an internal event through the app's event sink. */
    class Tracker {
        fun sendEvent(name: String, source: EventSource, defaults: AnalyticsDefaults) {
            AnalyticsSync.sendEvent(IapSetup.getAppComponent().eventSink, name, source, defaults)
        }
    }
}
