/*
 * Holds an item id and time, both nullable and defaulting to null.
 */
package com.evtetec.wdpro.park.checklist.dao

import androidx.annotation.Keep

@Keep
data class ItemRefDto(
    val id: String? = null,
    val time: Long? = null
)
