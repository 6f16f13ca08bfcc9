/*
 * Keeps the torch in step with the light sensor for as long as start has run and stop has not.
 * start keeps the camera manager and registers this listener on the default light sensor, if the
 * device has one; each reading then goes through onSensorChanged, which may call setTorch. stop
 * unregisters the listener and forgets the camera manager, so readings still queued are ignored.
 */
package com.lorrevo.android.fragment.qrScanner.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.fragment.app.FragmentActivity;

import com.lorrevo.android.fragment.qrScanner.camera.CameraManager;

/**
 * Switches the scanner's torch from the light sensor while the scanner runs: on in the dark, off
 * again in bright light. Devices without a light sensor keep the torch as the user set it.
 */
public final class AmbientLightManager implements SensorEventListener {

    /**
     * The gap between the two thresholds keeps the torch from flickering when the light level
     * hovers near one of them: at 100 lux neither branch runs.
     */
    private static final float TOO_DARK_LUX = 45.0f;
    private static final float BRIGHT_ENOUGH_LUX = 450.0f;

    private final FragmentActivity activity;
    private CameraManager cameraManager;
    private Sensor lightSensor;

    public AmbientLightManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            cameraManager = null;
            lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For a light sensor, values[0] is the ambient illuminance in lux.
        float lux = sensorEvent.values[0];
        // Readings that arrive before start or after stop find no camera manager and are dropped.
        if (cameraManager == null) {
            return;
        }
        if (lux <= TOO_DARK_LUX) {
            cameraManager.setTorch(true);
        } else if (lux >= BRIGHT_ENOUGH_LUX) {
            cameraManager.setTorch(false);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
