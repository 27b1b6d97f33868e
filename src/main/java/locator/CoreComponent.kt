package locator

import analytics.EventTracker

/** The signed-in user, the event tracker and the ad configuration once it has been fetched. */
class CoreComponent {
    @Volatile
    var user: UserInfo? = null

    val tracker = EventTracker()

    @Volatile
    var adConfig: Any? = null
}
