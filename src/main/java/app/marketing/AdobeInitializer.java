/*
 * Starts the Adobe Mobile SDK for the app. It binds the Application to MobileCore, sets the log
 * level from AppConfig, builds the list of extensions, configures MobileCore and then registers
 * the extensions. The optional callback runs once registration reports back. Any exception thrown
 * inside the try block goes to CrashHelper instead of propagating, and in that case the callback
 * is never called.
 */
package app.marketing;

import android.app.Application;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Assurance;
import com.adobe.marketing.mobile.CampaignClassic;
import com.adobe.marketing.mobile.Edge;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.Messaging;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Places;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.dashboard3.AppConfig;
import app.tracking.CrashHelper;

public class AdobeInitializer {

    private final AppConfig config;
    private final CrashHelper crashHelper;

    @Inject
    public AdobeInitializer(AppConfig config,
                            CrashHelper crashHelper) {
        this.config = config;
        this.crashHelper = crashHelper;
    }


    /**
     * Notified after MobileCore finishes registering extensions, and it receives none of the error
     * details MobileCore reports.
     */
    public interface Callback2 {
        void onComplete();
    }

    /**
     * Reports the setup exception to CrashHelper as a handled exception so that initialize returns
     * normally.
     */
    private void handleException(Exception ex) {
        crashHelper.recordHandledException(ex);
        ex.getMessage();
    }

    /**
     * setApplication and setLogLevel run before the try block, so exceptions from them are not
     * caught here; success may be null.
     */
    public void initialize(Application app, Callback2 success, PushTokenSource pushTokenSource) {
        MobileCore.setApplication(app);

        // VERBOSE when AEP logs are enabled in AppConfig, otherwise only errors are logged.
        MobileCore.setLogLevel(config.isAepLogsEnabled() ? LoggingMode.VERBOSE : LoggingMode.ERROR);

        try {
            List extensions = new ArrayList<>();
            extensions.add(Places.EXTENSION);
            extensions.add(CampaignClassic.EXTENSION);
            extensions.add(Identity.EXTENSION);
            extensions.add(UserProfile.EXTENSION);
            extensions.add(Signal.EXTENSION);
            extensions.add(Lifecycle.EXTENSION);
            extensions.add(Analytics.EXTENSION);
            extensions.add(Target.EXTENSION);
            extensions.add(Edge.EXTENSION);
            extensions.add(com.adobe.marketing.mobile.edge.consent.Consent.EXTENSION);
            extensions.add(com.adobe.marketing.mobile.edge.identity.Identity.EXTENSION);
            extensions.add(Messaging.EXTENSION);
            // Assurance is registered only when AppConfig enables it.
            if (config.isAdobeAssuranceEnabled()) {
                extensions.add(Assurance.EXTENSION);
            }

            // The value returned by pushTokenSource.getToken() is used as the app ID, and
            // configuration happens before the extensions are registered.
            MobileCore.configureWithAppID(pushTokenSource.getToken());

            // success runs whatever mobileCoreErrors contains, and the null check lets callers
            // pass no callback.
            MobileCore.registerExtensions(extensions, mobileCoreErrors -> {
                if (success != null) {
                    success.onComplete();
                }
            });
        } catch (Exception e) {
            handleException(e);
        }
    }

}
