package com.evtetec.wdpro.locationservices.location_core.sync

import android.location.Location

/*
    The one place where location events land, whether from foreground or background sources. Each event is
    forwarded to the registered LocationRequestCommander, if one has been set.
 */
internal object DisneyLocationUpdateDelegate : LocationRequestCommander {

    //region Fields

    private var locationRequestCommander: LocationRequestCommander? = null

    //endregion

    //region Functions

    fun setDelegate(locationRequestCommander: LocationRequestCommander) {
        // Only one commander is held, and a later call replaces the earlier one.
        this.locationRequestCommander = locationRequestCommander
    }

    override suspend fun handleLocation(location: Location, locationSource: DisneyLocationSource) {
        // Before setDelegate is called, locations are dropped.
        locationRequestCommander?.handleLocation(location, locationSource)
    }

    //endregion

}
