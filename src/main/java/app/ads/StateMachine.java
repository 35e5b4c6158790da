package app.ads;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Accelerometer step detection for phones without a step sensor: each peak of the acceleration
 * magnitude that rises far enough above the following valley, at least 250 ms after the last one,
 * is one step, reported to the listener (ClickCounter) as an event.
 */
public class StateMachine implements SensorEventListener {

    public interface Listener {
        void onEvent();
    }

    private static final float MIN_SWING = 2.0f;
    private static final long MIN_INTERVAL_MS = 250L;

    private Listener listener;
    private float lastMagnitude = -1f;
    private boolean rising;
    private float peak;
    private long lastStepTime;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null || event.sensor == null || event.values == null || event.values.length < 3) {
            return;
        }
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        if (lastMagnitude < 0) {
            lastMagnitude = magnitude;
            return;
        }
        if (magnitude > lastMagnitude) {
            rising = true;
        } else if (rising && magnitude < lastMagnitude) {
            rising = false;
            peak = lastMagnitude;
        } else if (!rising && peak > 0 && magnitude >= lastMagnitude) {
            // lastMagnitude was the valley after the peak
            long now = System.currentTimeMillis();
            if (peak - lastMagnitude >= MIN_SWING && now - lastStepTime >= MIN_INTERVAL_MS) {
                lastStepTime = now;
                if (listener != null) {
                    listener.onEvent();
                }
            }
            peak = 0;
        }
        lastMagnitude = magnitude;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
