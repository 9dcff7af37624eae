/*
 * Starts an A/B test at app launch. It initializes the helper with the release flag from the park
 * configuration, then sends one request tagged with the destination code.
 */
package com.evtetec.wdpro.park.helpers;

import android.app.Application;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.park.ParkLibComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * ABTesting Utils used to test different features.
 */
public abstract class ABTestingUtils {

  /** Method to call ABTesting **/
  public static void callABTesting(Application application, ParkLibComponent component) {

    ParkAppConfiguration config = component.getParkAppConfig();
    ABTestingHelper abTesting = component.getABTestingHelper();

    abTesting.init(config.isRelease());

    Map<String, String> appInfo = new HashMap<>();
    appInfo.put("parkApp", config.getDestinationCode());
    // The callback body is empty, so nothing is done with the response here.
    abTesting.executeRequest("Mobile_Android_app_startup_Mbox", "", appInfo, response -> {
    });

  }

}
