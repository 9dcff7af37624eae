/*
 * Holds a success flag plus an error message that defaults to null.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.common

data class BaseServiceResponse(val isSuccess: Boolean, val errorMessage: String? = null)
