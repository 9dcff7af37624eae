/*
 * One serializable call-to-action entry with deeplink, icon, titles, minimum app version and
 * analytics, all optional.
 */
package com.evtetec.wdpro.facility.model

import java.io.Serializable

data class CtasItem (
	val analytics : Analytics? = null,
	val deeplink : String? = null,
	val icon : String? = null,
	val accessibilityTitle : String? = null,
	val minAppVersion : String? = null,
	val title : String? = null
): Serializable
