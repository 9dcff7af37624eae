package com.evtetec.wdpro.locationservices.location_regions.services.models

/** A beacon of a region as the regions service answers it; only the number of beacons is used. */
class RegionBeacon
