/*
 * Contract for consuming a location and its source; handling suspends, so it runs in a coroutine.
 */
package com.evtetec.wdpro.locationservices.location_core.sync

import android.location.Location

//region Interface

interface LocationRequestCommander {

    suspend fun handleLocation(
        location: Location,
        locationSource: DisneyLocationSource
    )

}

//endregion
