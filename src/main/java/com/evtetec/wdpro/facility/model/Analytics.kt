/*
 * Serializable analytics payload of optional Data and action, both defaulting null.
 */
package com.evtetec.wdpro.facility.model

import java.io.Serializable

data class Analytics( val data : Data? = null,
					  val action : String? = null): Serializable
