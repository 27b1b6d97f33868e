package app.holder

import app.chart.ActivityStack

/** The activity stack's single instance, made on first use. */
object InstanceHolder {
    @JvmField
    val lazyInstance: Lazy<ActivityStack> = ActivityStack.holder
}
