/*
 * Holds completed item references; the list is empty when none are given.
 */
package app.checklist

import com.evtetec.wdpro.park.checklist.dao.ItemRefDto

data class CompletedItemsDto(
    val groupItems: List<ItemRefDto> = ArrayList()
)
