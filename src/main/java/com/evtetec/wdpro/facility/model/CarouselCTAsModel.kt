/*
 * Serializable carousel model with a list of call-to-action items and channel, revision and
 * version strings, all nullable.
 */
package com.evtetec.wdpro.facility.model

import java.io.Serializable

data class CarouselCTAsModel (
	val channels : List<String>? = null,
	val rev : String? = null,
	val name : String? = null,
	val _id : String? = null,
	val id : String? = null,
	val ctas : List<CtasItem>? = null,
	val version : String? = null): Serializable
