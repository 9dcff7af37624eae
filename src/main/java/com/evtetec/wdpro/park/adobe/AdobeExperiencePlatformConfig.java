/*
 * Starts the Adobe Mobile SDK for the app. `init` binds the application to `MobileCore`, sets log
 * verbosity from a config flag, and registers the extensions in a fixed order. It then starts the
 * core. The start callback applies the environment's app ID, notifies the optional completion
 * listener, and, when the location permission that fits the OS level is already granted, passes
 * `PlacesMonitor.start` to the device-settings high-accuracy check. A failed registration is
 * recorded as a handled exception rather than thrown to the caller.
 */
package com.evtetec.wdpro.park.adobe;

import android.app.Application;
import android.os.Build;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Campaign;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobileServices;
import com.adobe.marketing.mobile.Places;
import com.adobe.marketing.mobile.PlacesMonitor;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfile;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.permissions.Permissions;
import com.evtetec.wdpro.commons.permissions.PermissionsHelper;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;
import com.evtetec.wdpro.park.util.DeviceSettingsCheckerKt;

import javax.inject.Inject;

public class AdobeExperiencePlatformConfig {

    private final ParkLibSecretConfig config;
    private final CrashHelper crashHelper;

    @Inject
    public AdobeExperiencePlatformConfig(ParkLibSecretConfig config, CrashHelper crashHelper) {
        this.config = config;
        this.crashHelper = crashHelper;
    }

    public void init(Application application, AdobeExperiencePlatformConfigCompleted configCompleted, AdobeExperienceEnvironment environment) {
        MobileCore.setApplication(application);
        // With the flag set, every SDK message is logged; otherwise only errors are.
        MobileCore.setLogLevel(config.getAepLogsEnabled() ? LoggingMode.VERBOSE : LoggingMode.ERROR);
        // If any `registerExtension` call throws, the remaining registrations and
        // `MobileCore.start` are skipped, so the completion listener is never called.
        try {
            Places.registerExtension();
            PlacesMonitor.registerExtension();
            Campaign.registerExtension();
            Identity.registerExtension();
            UserProfile.registerExtension();
            Signal.registerExtension();
            Lifecycle.registerExtension();
            Analytics.registerExtension();
            Target.registerExtension();
            MobileServices.registerExtension();

            // Configuration and the completion callback run inside the start callback, so they
            // happen only after every extension above is registered.
            MobileCore.start(o -> {
                MobileCore.configureWithAppID(environment.getAnalyticsEnvironmentFileId());
                // The listener is optional; passing null just skips the notification.
                if (configCompleted != null) {
                    configCompleted.onComplete();
                }

                // start monitoring if permissions are already there and we have a good device setting
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                        PermissionsHelper.isPermissionGranted(application, Permissions.LOCATION) ||
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                                PermissionsHelper.isPermissionGranted(application, Permissions.BACKGROUND_LOCATION)) {
                    // Because `&&` binds tighter than `||`, the condition reads as follows: below
                    // Android Q, plain location must be granted; on Q and later, background
                    // location must be granted. The callback handed to the checker must return a
                    // value, so it returns null after starting monitoring.
                    DeviceSettingsCheckerKt.checkHighAccuracy(application,
                            null, () -> {
                                PlacesMonitor.start();
                                return null;
                            }, false);
                }
            });

        } catch (InvalidInitException e) {
            // The exception is reported and swallowed, so `init` returns normally even though the
            // SDK was not started.
            crashHelper.recordHandledException(e);
        }
    }

    /**
     * Called on the SDK's start callback, after `configureWithAppID` and before any Places
     * monitoring starts.
     */
    public interface AdobeExperiencePlatformConfigCompleted {
        public void onComplete();
    }

}
