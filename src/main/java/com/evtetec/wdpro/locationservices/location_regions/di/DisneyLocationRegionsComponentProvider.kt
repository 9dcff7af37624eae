package com.evtetec.wdpro.locationservices.location_regions.di

/**
 * Implemented by the application: hands the location regions component to the receivers and
 * jobs that the system starts (the boot-completed receiver, the upload job).
 */
interface DisneyLocationRegionsComponentProvider {
    val disneyLocationRegionsComponent: DisneyLocationRegionsComponent
}
