/*
 * System settings deep links, each built with child under the system root. For example,
 * APP_SETTINGS gives system/appsettings.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkDeviceSettings : DeepLink {
    DEVICE_SETTINGS {
        override val link: String
            get() = child("system", "devicesettings")
    },
    APP_SETTINGS {
        override val link: String
            get() = child("system", "appsettings")
    },
    LOCATION_SETTINGS {
        override val link: String
            get() = child("system", "locationsettings")
    },
    NOTIFICATION_SETTINGS {
        override val link: String
            get() = child("system", "notificationsettings")
    };

    /**
     * An empty companion object lets extension functions be declared on the enum type.
     */
    companion object
}
