/*
 * Three accuracy levels, filled from the stored accuracy enum by RemoteConfigDTOMapper.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model

enum class ClientConfigAccuracyDTO {
    HIGH_ACCURACY,
    NORMAL_ACCURACY,
    LOW_ACCURACY
}
