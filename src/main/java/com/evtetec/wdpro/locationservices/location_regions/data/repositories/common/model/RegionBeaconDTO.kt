package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

/** A beacon of a region; only the number of beacons is carried. */
class RegionBeaconDTO
