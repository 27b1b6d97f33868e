/*
 * Counts steps from accelerometer events using the magnitude of the three-axis vector. A step is a
 * peak, where a rising signal turns down, that sits far enough above the last trough and comes at
 * least 250 ms after the previous step. A second pass over the same peak keeps a window of the
 * last four peak-to-trough differences and, once the window is full, sets the threshold from their
 * average. All state lives in the fields between events, so one instance must get events in order,
 * and axisValues and recentSteps must already hold at least 3 and 4 elements.
 */
package motion.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;


public final class StepCounter implements SensorEventListener {

    public float[] axisValues;
    public float[] recentSteps;

    public int windowIndex;
    public int risingCount;
    public int prevRisingCount;

    public long lastStepTime;
    public long lastPeakTime;
    public long previousStepTime;

    public float lastMagnitude;
    public float peakValue;
    public float lastSample;

    public float threshold;

    public boolean wasRising;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not used
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        System.arraycopy(event.values, 0, axisValues, 0, 3);

        float x = axisValues[0];
        float y = axisValues[1];
        float z = axisValues[2];

        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);

        // Initialize on first event
        if (lastSample == 0f) {
            lastSample = magnitude;
            return;
        }

        boolean previousRising = wasRising;
        boolean isRising = magnitude >= lastSample;

        if (isRising) {
            wasRising = true;
            risingCount++;
        } else {
            prevRisingCount = risingCount;
            risingCount = 0;
            wasRising = false;
        }

        // A peak is where the signal stops rising
        boolean peakDetected = !isRising && previousRising;

        // A peak counts if the rise lasted at least two samples or reached 20; for example, a
        // single rising sample ending at 12 is ignored, while one ending at 21 is kept.
        if (peakDetected && (prevRisingCount >= 2 || lastSample >= 20f)) {
            previousStepTime = lastStepTime;
            peakValue = lastSample;
            lastPeakTime = System.currentTimeMillis();

            // Prevent double-steps (within 250ms)
            long stepDelta = lastPeakTime - previousStepTime;
            // The gap is measured from the last counted step. Example: a peak of 14.5, a trough of
            // 11.0 and a threshold of 2.0 give a difference of 3.5, so a step counts once 250 ms
            // have passed.
            if (stepDelta >= 250L) {
                float valueDiff = peakValue - lastMagnitude;
                if (valueDiff >= threshold) {
                    lastStepTime = lastPeakTime;
                    StepSensorController.Companion.incrementSteps();
                }
            }

            // Threshold adjustment
            long eventDelta = lastPeakTime - previousStepTime;
            // previousStepTime is not changed above, so this gap equals the one before. A
            // difference of at least 1.3 also resets lastStepTime, even when the current threshold
            // blocked the step.
            if (eventDelta >= 250L) {
                float diff = peakValue - lastMagnitude;
                if (diff >= 1.3f) {
                    lastStepTime = lastPeakTime;
                    float newThreshold = 1.3f;

                    // threshold keeps its previous value (0 for a new instance) until the window
                    // holds four differences.
                    if (windowIndex < 4) {
                        recentSteps[windowIndex++] = diff;
                    } else {
                        // Example: differences of 3, 4, 5 and 6 average 4.5, which gives 2.3; an
                        // average under 3 keeps 1.3.
                        float avg = 0;
                        for (int i = 0; i < 4; i++) {
                            avg += recentSteps[i];
                        }
                        avg /= 4;

                        // Dynamic threshold logic (adaptive)
                        if (avg >= 8f) newThreshold = 4.3f;
                        else if (avg >= 7f) newThreshold = 3.3f;
                        else if (avg >= 4f) newThreshold = 2.3f;
                        else if (avg >= 3f) newThreshold = 2.0f;

                        // The average is taken before the shift, so the newest difference affects
                        // only the next average.
                        for (int i = 1; i < 4; i++) {
                            recentSteps[i - 1] = recentSteps[i];
                        }
                        recentSteps[3] = diff;

                        threshold = newThreshold;
                    }
                }
            }

        } else if (!previousRising && isRising) {
            // Rising again after a trough: remember the trough value
            lastMagnitude = lastSample;
        }

        // This is stored last, so every comparison above uses the previous sample.
        lastSample = magnitude;
    }
}
