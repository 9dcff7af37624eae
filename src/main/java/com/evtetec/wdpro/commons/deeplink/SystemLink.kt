package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "system"

/**
 * System deep link root and the sub sections of the root.
 */
enum class SystemLink(override val link: String) : DeepLinkTarget {
    /**
     * Each value is "system/<section>", for example APP_SETTINGS is "system/appsettings".
     */
    DEVICE_SETTINGS(joinPath(ROOT, "devicesettings")),
    APP_SETTINGS(joinPath(ROOT, "appsettings")),
    LOCATION_SETTINGS(joinPath(ROOT, "locationsettings")),
    NOTIFICATION_SETTINGS(joinPath(ROOT, "notificationsettings"));

}
