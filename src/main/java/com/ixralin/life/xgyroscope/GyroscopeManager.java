/*
 * Integrates the gyroscope's angular speeds into two tilt angles, each clamped to ±MAX_ROTATE.
 * After every event it passes them to each XImageView added through addView, divided into the
 * range -1..1, with the y rotation as horizontal progress. register starts the events and
 * unregister stops them. The angles keep their values between registrations.
 */
package com.ixralin.life.xgyroscope;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 陀螺仪监听：累计手机转过的角度，按比例推给 XImageView 移动图片
 */
public class GyroscopeManager implements SensorEventListener {
    /**
     * Turning the phone this far (20°) moves the image fully to one side.
     */
    private static final float MAX_ROTATE = (float) (Math.PI / 9);

    private final List<XImageView> views = new ArrayList<>();
    private SensorManager sensorManager;
    private long lastTimestamp;
    private float rotateX, rotateY;

    public void register(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (sensor != null) {
            // The first event after registering only sets the baseline, so the time spent
            // unregistered is never integrated as one long step.
            lastTimestamp = 0;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    void addView(XImageView view) {
        views.add(view);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values are angular speeds in rad/s around x and y; timestamps are in nanoseconds.
        if (lastTimestamp != 0) {
            // Example: events 20,000,000 ns apart give dt = 0.02 s, so a speed of 1 rad/s adds
            // 0.02 rad.
            float dt = (event.timestamp - lastTimestamp) / 1e9f;
            rotateX = Math.max(-MAX_ROTATE, Math.min(MAX_ROTATE, rotateX + event.values[0] * dt));
            rotateY = Math.max(-MAX_ROTATE, Math.min(MAX_ROTATE, rotateY + event.values[1] * dt));
            for (XImageView view : views) {
                view.setProgress(rotateY / MAX_ROTATE, rotateX / MAX_ROTATE);
            }
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
