/*
 * Immutable snapshot of the user-settings values sent as one analytics event.
 */
package analytics

data class AnalyticsUserSettings (
    val locationInfo: String,
    val bluetoothEnabled: String,
    val optin: String,
    val bluetoothBackground: String,
    val locationDevice: String,
    val locationPrecise: String
)
