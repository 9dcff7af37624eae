/*
 * Top-level Moshi response that wraps the myExpItems list of MyExpItem entries.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyExperienceResponse(
	@Json(name = "myExpItems")
	val myExpItems: List<MyExpItem>,
)
