package app.entity

// A medication plan (info) with the alarm times of its doses.
class MeasurementRecord(@JvmField val info: RecordInfo, @JvmField val times: List<AlarmTime>)
