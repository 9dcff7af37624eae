package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * How many minutes cached service responses live: park reservations, and everything else.
 */
data class CacheTTLSection(
    val defaultTime: Int? = null,
    val parkReservations: Int? = null
) : Serializable
