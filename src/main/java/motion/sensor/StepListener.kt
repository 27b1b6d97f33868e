/*
 * Turns a cumulative hardware step counter into today's step total, stored through
 * StepSensorController. Three preference items carry state between events: the last raw counter
 * value, the last event timestamp and the wall-clock time of the last save. Each event is compared
 * against them, then they are refreshed and the new total is written.
 */
package motion.sensor

import app.binding2.PrefItem
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.strings.StringDecoder
import app.db.migrations.HealthDataStore
import java.util.Calendar
import java.util.Date

class StepListener : SensorEventListener {
    /**
     * Holds the last raw counter reading; -1 means no reading has been taken yet.
     */
    val sensorState = PrefItem(StringDecoder.decode(""), -1, 0)
    val lastTimestamp = PrefItem(StringDecoder.decode(""), -1L, 0)
    val lastSaveTime = PrefItem(StringDecoder.decode(""), -1L, 0)

    fun saveTimestamp(timestamp: Long) {
        lastTimestamp.save(timestamp)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            val timestamp = event.timestamp
            val steps = event.values[0]

            val stateSteps = sensorState.load() as Int
            // The first event only records a baseline and sets the total to 0, since a single
            // cumulative reading gives no per-day count.
            if (stateSteps < 0) {
                // just initiated

                sensorState.save(steps.toInt())
                saveTimestamp(timestamp)
                lastSaveTime.save(System.currentTimeMillis())
                StepSensorController.setSteps(0)
                return
            }


            val lastCalendar = Calendar.getInstance()
            lastCalendar.time = Date(lastSaveTime.load() as Long)

            val currentTime = Date()

            val minCal = Calendar.getInstance()
            minCal.time = currentTime
            minCal[Calendar.HOUR_OF_DAY] = 0
            minCal[Calendar.MINUTE] = 0
            minCal[Calendar.SECOND] = 0
            minCal[Calendar.MILLISECOND] = 0

            val maxCal = Calendar.getInstance()
            maxCal.time = currentTime
            maxCal[Calendar.HOUR_OF_DAY] = 23
            maxCal[Calendar.MINUTE] = 59
            maxCal[Calendar.SECOND] = 59
            maxCal[Calendar.MILLISECOND] = 999

            // Both bounds are strict, so a last save outside today, or exactly at midnight, resets
            // the total to 0 instead of adding to it.
            val realSteps = if (lastCalendar.after(minCal) && lastCalendar.before(maxCal)) {
                val state = HealthDataStore.instance.stepStore.getRecord()
                // A timestamp earlier than the stored one is treated as a restarted counter, so
                // the raw value is added whole: index 150 plus raw 12 gives 162.
                if (timestamp < lastTimestamp.load() as Long) {
                    saveTimestamp(timestamp)
                    (state.index + steps).toInt()
                } else {
                    saveTimestamp(timestamp)
                    // Otherwise only the increase since the last reading is added: index 120,
                    // previous raw 5000 and new raw 5030 give 150.
                    state.index + (steps - sensorState.load() as Int).toInt()
                }
            } else {
                saveTimestamp(timestamp)
                0
            }

            sensorState.save(steps.toInt())
            lastSaveTime.save(System.currentTimeMillis())
            StepSensorController.setSteps(realSteps)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
