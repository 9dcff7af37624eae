package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model

/** A stored beacon of a region; only the number of beacons is kept. */
class RegionBeaconData
