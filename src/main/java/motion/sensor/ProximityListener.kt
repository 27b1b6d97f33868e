/*
 * Counts one stored step for each sensor event whose first value is exactly 1f; null events and
 * accuracy changes are ignored.
 */
package motion.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

class ProximityListener : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.values?.get(0) == 1f) {
            StepSensorController.incrementSteps()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
