/*
 * Pairs each handled Android permission string with an analytics label. The coarse and fine
 * location entries share the label "Location".
 */
package permission

/**
 * Enumerates the handled permissions with their analytics names
 */
enum class Permission(val permissionName: String, val analyticsName: String) {
    LOCATION_COURSE("android.permission.ACCESS_COARSE_LOCATION", "Location"),
    LOCATION("android.permission.ACCESS_FINE_LOCATION", "Location"),
    BACKGROUND_LOCATION(
        "android.permission.ACCESS_BACKGROUND_LOCATION",
        "BackgroundLocation"
    ),
    CAMERA("android.permission.CAMERA", "Camera"),
    STORAGE("android.permission.WRITE_EXTERNAL_STORAGE", "Storage"),
    ACCOUNTS("android.permission.GET_ACCOUNTS", "Accounts"),
    BLUETOOTH_SCAN("android.permission.BLUETOOTH_SCAN", "Bluetooth scan"),
    BLUETOOTH_CONNECT("android.permission.BLUETOOTH_CONNECT", "Bluetooth connect"),
    BLUETOOTH_ADVERTISE("android.permission.BLUETOOTH_ADVERTISE", "Bluetooth advertise"),
    MICROPHONE("android.permission.RECORD_AUDIO", "Microphone"),
    NOTIFICATIONS("android.permission.POST_NOTIFICATIONS", "Notifications");

    companion object {
        /**
         * Performs a linear search over all entries. Every permissionName is distinct, so at most
         * one entry matches, and an unknown string yields null.
         */
        fun findByPermissionName(name: String): Permission? {
            val values = values()
            return values.find { it.permissionName == name }
        }
    }
}
