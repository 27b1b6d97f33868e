package app.bootstrap

import app.binding2.PrefItem
import app.strings.StringDecoder

/**
 * Keeps the launch time the home screen stores on its first reminder-prompt check
 * (0 until it is stored).
 */
class IAPHelper {
    private val launchTime = PrefItem(StringDecoder.decode(""), 0L, 0)

    fun getLaunchTime(): Long = launchTime.load() as Long

    fun setLaunchTime(time: Long) = launchTime.save(time)
}
