/*
 * Serializable holder for the optional link category used by Analytics.
 */
package com.evtetec.wdpro.facility.model

import java.io.Serializable

data class Data( val linkCategory : String? = null): Serializable
