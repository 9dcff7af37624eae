// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the core. It keeps the
// application, log level, registered extensions, push identifier and the Experience Cloud ID (made
// on the device and kept in its preferences, since no Adobe server can be reached). Data that the
// SDK only sends outward (PII, hits) is accepted and not sent; start and registration callbacks
// are called at once.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MobileCore {
    private static final Set<Class<? extends Extension>> extensions = new LinkedHashSet<>();
    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static String appId;
    private static String pushIdentifier;
    private static String experienceCloudId;

    private MobileCore() {
    }

    public static synchronized void setApplication(Application app) {
        application = app;
    }

    public static synchronized Application getApplication() {
        return application;
    }

    public static synchronized void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static synchronized void configureWithAppID(String id) {
        appId = id;
    }

    public static synchronized void setPushIdentifier(String identifier) {
        pushIdentifier = identifier;
    }

    public static void collectPii(Map<String, String> data) {
    }

    public static void start(AdobeCallback<?> callback) {
        if (callback != null) {
            callback.call(null);
        }
    }

    public static void registerExtensions(List<Class<? extends Extension>> classes, AdobeCallback<?> callback) {
        synchronized (MobileCore.class) {
            extensions.addAll(classes);
        }
        if (callback != null) {
            callback.call(null);
        }
    }

    static synchronized void registerExtension(Class<? extends Extension> extension) {
        extensions.add(extension);
    }

    /** Forgets the Experience Cloud ID and the push identifier. */
    public static synchronized void resetIdentities() {
        pushIdentifier = null;
        experienceCloudId = null;
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().remove("ecid").apply();
        }
    }

    static synchronized String experienceCloudId() {
        if (experienceCloudId == null) {
            SharedPreferences preferences = preferences();
            experienceCloudId = preferences == null ? null : preferences.getString("ecid", null);
            if (experienceCloudId == null) {
                SecureRandom random = new SecureRandom();
                StringBuilder id = new StringBuilder();
                for (int i = 0; i < 38; i++) {
                    id.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
                }
                experienceCloudId = id.toString();
                if (preferences != null) {
                    preferences.edit().putString("ecid", experienceCloudId).apply();
                }
            }
        }
        return experienceCloudId;
    }

    private static SharedPreferences preferences() {
        return application == null ? null : application.getSharedPreferences("com.adobe.marketing.mobile.standin", Context.MODE_PRIVATE);
    }
}
