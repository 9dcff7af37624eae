/*
 * Initializes the A/B testing tracker with the release flag from the app configuration. It then
 * issues one startup request that carries the destination code under "parkApp".
 */
package app.analytics;

import android.app.Application;

import app.di4.AppComponent;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.commons.AppConfig;

import java.util.HashMap;

public abstract class StartupAnalytics {



    public static void initAnalytics(Application application, AppComponent component) {
        AppConfig appConfig = component.getParkAppConfiguration();
        ABTestingHelper tracker = component.getNetworkComponent();
        tracker.init(appConfig.isRelease());
        HashMap needsMap = new HashMap<>();
        needsMap.put("parkApp", appConfig.getDestinationCode());
        // The callback body is empty, so the request's result is discarded.
        tracker.executeRequest("Mobile_Android_app_startup_Mbox", "", needsMap, result -> {
        });
    }

}
