/*
 * Switches the camera torch on or off from ambient light readings. start keeps the camera manager
 * and registers this object for light updates, but only when the front-light preference reads AUTO
 * and the device reports a light sensor. onSensorChanged then drives the torch through the stored
 * camera manager. stop unregisters the listener and drops both references, so start must run
 * before any reading can reach the torch.
 */
package com.evtetec.wdpro.scanner.zxing.client.managers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.evtetec.wdpro.scanner.zxing.client.camera.CameraManager;
import com.evtetec.wdpro.scanner.zxing.client.camera.FrontLightMode;

public final class AmbientLightManager implements SensorEventListener {

    private final Context context;
    private CameraManager cameraManager;
    private Sensor lightSensor;
    private Bundle prefs;

    public AmbientLightManager(Context context, Bundle prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;

        // With any other front-light mode no sensor is looked up, lightSensor stays null, and stop
        // later does nothing.
        if (FrontLightMode.readPref(prefs) == FrontLightMode.AUTO) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor != null) {
                sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop() {
        // lightSensor is non-null only after start registered a listener, so this check skips
        // unregistering when nothing was registered.
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            cameraManager = null;
            lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float ambientLightLux = sensorEvent.values[0];
        // cameraManager is null after stop, so an event delivered late is ignored.
        if (cameraManager != null) {
            // The torch turns on at or below 25 lux and off at or above 50. A reading in between,
            // such as 30, leaves it as it was, so values hovering near one threshold do not keep
            // toggling it.
            if (ambientLightLux <= 25.0f) {
                cameraManager.setTorch(true);
            } else if (ambientLightLux >= 50.0f) {
                cameraManager.setTorch(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
