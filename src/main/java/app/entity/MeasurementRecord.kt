package app.entity

import java.io.Serializable

// A medication plan (info) with the alarm times of its doses.
class MeasurementRecord(@JvmField val info: RecordInfo, @JvmField var times: List<AlarmTime>) : Serializable {

    /** The dose alarms under the name the medication form uses. */
    var alarms: List<AlarmTime>?
        get() = times
        set(value) {
            times = value ?: emptyList()
        }
}
