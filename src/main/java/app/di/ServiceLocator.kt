package app.di

import app.bootstrap.IapSetup
import app.core.AdController
import app.coroutine.SessionCoordinator

/** The start screen's entry to the ad session: the one coordinator and a controller over it. */
object ServiceLocator {
    @JvmStatic
    fun sessionCoordinator(): SessionCoordinator = IapSetup.getSessionCoordinator()

    @JvmStatic
    fun adController(): AdController = AdController(sessionCoordinator())
}
