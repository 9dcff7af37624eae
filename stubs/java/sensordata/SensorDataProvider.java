// Stand-in for the bot-detection SDK's sensor data (sensordata), which no registry serves: a bot
// check is a service that can't be had here, so the header carries only this device's model,
// Android version and the time of the request.
package sensordata;

import android.app.Application;
import android.os.Build;

public final class SensorDataProvider {
    private SensorDataProvider() {
    }

    /** The SDK starts collecting sensor data here; this stand-in collects none. */
    public static void initialize(Application application) {
    }

    public static String getSensorData() {
        return Build.MODEL + ";" + Build.VERSION.SDK_INT + ";" + System.currentTimeMillis();
    }
}
