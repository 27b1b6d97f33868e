package app.model2

import app.entity.AlarmTime
import java.io.Serializable

data class MutableState(
    @JvmField
    var timestamp: Long = 0,
    @JvmField
    var token: String,
    @JvmField
    var minSize: Int = 0,
    @JvmField
    var maxSize: Int = 0,
    @JvmField
    var source: String,
    @JvmField
    var policy: AlarmTime,
    @JvmField
    var active: Boolean = false,
    @JvmField
    var retryCount: Int = 0,
    @JvmField
    var flags: Int = 0
): Serializable {
    /** The fields under the getter names the Java comparators read them by. */
    fun getTimestamp(): Long = timestamp

    fun getPolicy(): AlarmTime = policy
}
