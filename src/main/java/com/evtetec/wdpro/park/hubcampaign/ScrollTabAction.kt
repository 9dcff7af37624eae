package com.evtetec.wdpro.park.hubcampaign

/**
 * Data class that holds the tab name and whether scrolling to it is smooth.
 *
 */
data class ScrollTabAction(
    val tabName: String, // Name of tab
    val isSmoothScroll: Boolean // Whether it should be smooth scroll, or immediate scroll
)
