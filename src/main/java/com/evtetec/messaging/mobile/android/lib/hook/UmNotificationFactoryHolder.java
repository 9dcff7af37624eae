/*
 * Chooses the factory used for notifications: the one passed to setFactory if non-null, otherwise
 * a shared default; setting null restores the default.
 */
package com.evtetec.messaging.mobile.android.lib.hook;

public class UmNotificationFactoryHolder {

    private static UmNotificationFactory factory;
    private static UmNotificationFactory defaultFactory = new UmNotificationFactory();

    public static void setFactory(UmNotificationFactory templateFactory) {
        factory = templateFactory;
    }

    public static UmNotificationFactory getFactory() {
        if (factory == null) {
            return defaultFactory;
        }
        return factory;
    }
}
