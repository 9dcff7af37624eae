package com.evtetec.wdpro.locationservices.location_regions.log

import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationServicesEventHandler
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Region
import com.evtetec.wdpro.locationservices.location_regions.commons.models.RegionMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionDTO

/**
 * Inherits from this class if you want to filter the events you want to handle.
 * Any event that is not DisneyLocationEvent.OnUserRegionsChanged is ignored.
 *
 * If desiredRegionIds is not empty then the handler will filter the events to just
 * the regions that are in the set, therefore ignoring any other region.
 *
 * The class also notifies analytics back. Any further analytics and/or logging has to be done
 * in onRegionsEntered and onRegionsExited
 */
abstract class DisneyLocationRegionsEventHandler(private val desiredRegionIds : Set<String> = emptySet(),
                                                 private val locationServicesEventHandler: LocationServicesEventHandler
): DisneyLocationEventHandler{
    private val regionMapper = RegionMapper()

    override fun logEvent(event: DisneyLocationEvent) {
        if(event !is DisneyLocationEvent.OnUserRegionsChanged)return

        // An empty set means no filter, so every entered and exited region passes.
        if(desiredRegionIds.isNotEmpty()){
            // toSet drops duplicate region DTOs, judged by equality.
            val userRegionsEntered = event.regionsEntered.filter { desiredRegionIds.contains(it.regionId) }.toSet()
            val userRegionsExited = event.regionsExited.filter { desiredRegionIds.contains(it.regionId) }.toSet()

            notifyRegionTransitions(userRegionsEntered, userRegionsExited)
        }else{
            notifyRegionTransitions(event.regionsEntered.toSet(), event.regionsExited.toSet())
        }
    }

    /**
     * Each direction records analytics, then calls its callback, only when non-empty, so an event
     * with no desired regions causes no calls at all.
     */
    private fun notifyRegionTransitions(regionsEntered: Set<RegionDTO>, regionsExited : Set<RegionDTO>){
        if(regionsEntered.isNotEmpty()){
            // The message appends the set's toString right after "region", with no space.
            locationServicesEventHandler.recordLocationServiceEvent("LocationServices",
                mapOf("Type" to "On entered region",
                    "Message" to "User entered in region$regionsEntered"))
            onRegionsEntered(regionMapper.map(regionsEntered))
        }

        if(regionsExited.isNotEmpty()){
            locationServicesEventHandler.recordLocationServiceEvent("LocationServices",
                mapOf("Type" to "On exit region",
                    "Message" to "User exit in region$regionsExited"))
            onRegionsExited(regionMapper.map(regionsExited))
        }
    }

    abstract fun onRegionsEntered(enteredRegions: Set<Region>)
    abstract fun onRegionsExited(exitRegions: Set<Region>)

}
