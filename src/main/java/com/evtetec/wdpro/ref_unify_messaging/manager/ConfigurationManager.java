package com.evtetec.wdpro.ref_unify_messaging.manager;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.evtetec.messaging.mobile.android.lib.config.UmConfiguration;
import com.evtetec.messaging.mobile.android.lib.hook.UMHostAppProvider;
import com.evtetec.messaging.mobile.android.lib.hook.UMSDKCoreKit;
import com.evtetec.wdpro.ref_unify_messaging.NotificationFactory;
import com.evtetec.wdpro.ref_unify_messaging.RefMessagingLifecycleCallbacks;
import com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver.PushNotificationBroadcastReceiver;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConfigurationManager {

    private final NotificationFactory notificationFactory;
    private final Application application;

    @Inject
    public ConfigurationManager(Context context, NotificationFactory notificationFactory, RefMessagingLifecycleCallbacks refMessagingLifecycleCallbacks,
                                UmConfiguration configuration) {
        this.notificationFactory = notificationFactory;
        // The injected Context must be the Application itself; any other Context fails this cast
        // with ClassCastException.
        application = (Application) context;
        application.registerActivityLifecycleCallbacks(refMessagingLifecycleCallbacks);
        // Runs during construction, so creating this manager engages the messaging SDK at once.
        this.init(configuration);
    }

    private void init(UmConfiguration configuration) {
        UMHostAppProvider umHostAppProvider =
                new UMHostAppProvider.Builder(application, configuration).setNotificationFactory(notificationFactory).build();
        UMSDKCoreKit.sharedInstance().engage(umHostAppProvider);
    }

    public void setNotificationClickListener(PushNotificationBroadcastReceiver.NotificationClickListener listener) {
        PushNotificationBroadcastReceiver receiver = new PushNotificationBroadcastReceiver(listener);
        IntentFilter messageFilter = new IntentFilter("com.evtetec.messaging.mobile.android.lib.gcm.NOTIFICATION_CLICKED");
        // Only senders holding this package-specific permission reach the receiver. Each call
        // registers another receiver and none is unregistered, so repeated calls deliver a click
        // to every listener passed. The click comes from the app itself (AnalyticsIntentService), so
        // the receiver is not exported, as apps targeting Android 14 must say.
        ContextCompat.registerReceiver(application, receiver, messageFilter, application.getPackageName() + ".permission.PUSH_NOTIF_CLICKED", null, ContextCompat.RECEIVER_NOT_EXPORTED);

    }
}
