/*
 * Supplies the facet id used to look up land facilities for the hub header.
 */
package com.evtetec.wdpro.park.hub.utils

interface HubFacetIdsProvider {

    fun getLandFacetId(): String
}
