package locator

import app.bootstrap.IapSetup
import app.settings.AnalyticsSync

/** The signed-in user, the app's event sink and the ad configuration once it has been read. */
class CoreComponent {
    @Volatile
    var user: UserInfo? = null

    val tracker: AnalyticsSync
        get() = IapSetup.getAppComponent().eventSink

    val adConfig: Any?
        get() = IapSetup.getAppComponent().appConfig
}
