/*
 * Chooses and registers one step source, then stores counts through a shared step record.
 * Depending on which system features the device reports, register picks a step counter with
 * StepListener, a step detector with ProximityListener, or the accelerometer with a configured
 * StepCounter. The listeners call back into the companion functions, which load the record, change
 * its index, stamp the current time and save it.
 */
package motion.sensor

import app.db.migrations.HealthDataStore
import app.binding2.AppContextHolder
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.permission.PermissionChecker
import app.strings.StringDecoder
import kotlin.LazyThreadSafetyMode

class StepSensorController {
    /**
     * Set only after a successful registration, so an early return on missing permission leaves
     * later calls free to try again.
     */
    var registered = false

    fun register() {
        if (registered) {
            return
        }

        if (!PermissionChecker.hasStoragePermission){
            return
        }

        HealthDataStore.instance.stepStore.getRecord()
        val sensorManager = AppContextHolder.getContext().getSystemService(StringDecoder.decode("")) as SensorManager
        val sensor: Sensor
        val listener: SensorEventListener
        if (AppContextHolder.getContext().packageManager.hasSystemFeature(StringDecoder.decode(""))) {
            // The !! throws if the device reports the feature but returns no default sensor, and
            // registered then stays false.
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)!!
            listener = StepListener()
            StringDecoder.decode("")
        } else {
            if (AppContextHolder.getContext().packageManager.hasSystemFeature(StringDecoder.decode(""))) {
                listener = ProximityListener()
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)!!
                StringDecoder.decode("")

            } else {
                listener = StepCounter().apply {
                    axisValues = FloatArray(3)
                    recentSteps = FloatArray(4)
                    threshold = 2f
                }
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!
                StringDecoder.decode("")

            }
        }
        sensorManager.registerListener(
            listener, sensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )

        registered = true
    }

    companion object {
        /**
         * A single shared instance, created once under a lock on first access.
         */
        val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StepSensorController() }

        fun incrementSteps() {
            StringDecoder.decode("")

            val redCard = HealthDataStore.instance.stepStore.getRecord()
            val service = HealthDataStore.instance.stepStore
            // Adds exactly one to the stored count per call, so index 41 becomes 42.
            redCard.index++;
            redCard.timestamp = System.currentTimeMillis()
            service.save(redCard)
        }

        fun setSteps(value: Int) {
            StringDecoder.decode("")

            val redCard = HealthDataStore.instance.stepStore.getRecord()
            val service = HealthDataStore.instance.stepStore
            // Overwrites the count rather than adding to it, since StepListener passes an already
            // accumulated daily total.
            redCard.index = value;
            redCard.timestamp = System.currentTimeMillis()
            service.save(redCard)
        }
    }
}
