/*
 * Maps prod and non-prod URLs from JSON; the non-prod value stays private and is read only through
 * nonProd.
 */
package com.evtetec.wdpro.park.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ZendeskUrl(@JsonProperty("prod") val prod: String? = null,
                      @JsonProperty("non-prod")private val nonProd: String? = null) {
    private val NON_PROD_HOST = "{zendeskhost}"

    /**
     * Replaces each placeholder occurrence with zendeskHost; returns null when no non-prod URL was
     * set.
     */
    fun nonProd(zendeskHost: String): String? {
        return nonProd?.replace(NON_PROD_HOST, zendeskHost)
    }
}
