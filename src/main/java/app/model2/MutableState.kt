package app.model2

import app.entity.AlarmTime
import java.io.Serializable

data class MutableState(
    var timestamp: Long = 0,
    var token: String,
    var minSize: Int = 0,
    var maxSize: Int = 0,
    var source: String,
    var policy: AlarmTime,
    var active: Boolean = false,
    var retryCount: Int = 0,
    var flags: Int = 0
): Serializable
