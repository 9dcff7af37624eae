/*
 * Plain value pair holding the start and end of one business-hours window.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessHours(val startTime: Long, val endTime: Long)
