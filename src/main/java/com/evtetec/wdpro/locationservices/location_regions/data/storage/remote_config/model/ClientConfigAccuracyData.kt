/*
 * Stored accuracy levels, named like the ClientConfigAccuracy values in the default config.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model

enum class ClientConfigAccuracyData {
    HIGH_ACCURACY,
    NORMAL_ACCURACY,
    LOW_ACCURACY
}
