/*
 * Declares a contract for items that expose an optional title.
 */
package com.evtetec.wdpro.park.hubcampaign

interface CampaignIdentifiable {
    val title: String?
}
