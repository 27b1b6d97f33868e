package app.extras

import app.bootstrap.AdLoader2
import app.chart.ActivityStack

/** App-wide helpers: the stack of open activities. */
object Extras {
    private val stack = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdLoader2(1).invoke() as ActivityStack }

    /** The activities that are open now, built empty on first use by AdLoader2(1). */
    @JvmStatic
    fun activityStack(): ActivityStack = stack.value
}
