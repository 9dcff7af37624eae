/*
 * Exposes the park library's lifecycle callbacks, app configuration, A/B testing helper and
 * network speed monitor to code outside the component.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor;

public interface ParkLibComponent {

  ParkActivityLifecycleCallbacks getActivityLifecycleCallbacks();

  ParkAppConfiguration getParkAppConfig();

  ABTestingHelper getABTestingHelper();

  NetworkSpeedMonitor getSpeedTracker();
}
