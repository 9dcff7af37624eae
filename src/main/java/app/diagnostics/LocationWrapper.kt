package app.diagnostics

/**
 * Class to hold a snapshot of the location data we wish to save into [PrefsStore].
 */
internal data class LocationWrapper(val latitude: Double, val longitude: Double, val altitude: Double, val accuracy: Float)
