/*
 * Builds display strings for an order's product items: one line of chosen options with nested
 * sub-options, and one line of POI timeslot times. Both functions are stateless, are called
 * through the companion, and return null for a null list.
 */
package com.evtetec.hkdlfulfillment.order.detail

import com.evtetec.hkdlfulfillment.model.FulfillmentOrderProductItem
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class OrderDetailFormatter {
    companion object {
        /**
         * Walks every item, option group and option in order, appending names. Each group with at
         * least one option ends with ";", and every group after the first is preceded by a space.
         * Example: groups [A with sub-options x, y] and [C] give "A (x; y); C;". An empty list
         * gives "", not null.
         */
        fun formatItemOptions(items: List<FulfillmentOrderProductItem>?): String? {
            if (items == null) return null
            var optionsMessage = ""
            items.forEach { cartItem ->
                cartItem.itemOptionGroupList.forEachIndexed { optionGroupIndex, optionGroup ->
                    if (optionGroupIndex == 0) {
                        // No leading space if there isn't some other message already.
                        if (optionsMessage.isNotEmpty()) optionsMessage += " "
                    } else if (optionsMessage.isNotBlank()) {
                        optionsMessage += " "
                    }
                    var hasOptions = false
                    optionGroup.itemOptionList.forEach { groupOption ->
                        optionsMessage += groupOption.itemOptionName
                        groupOption.itemOptionGroupList?.forEach { subGroup ->
                            subGroup.itemOptionList.forEachIndexed { subOptionIndex, subOption ->
                                val subOptionSpace = if (subOptionIndex == 0) " (" else " "
                                val subOptionsGroupingCloser =
                                    if (subOptionIndex == subGroup.itemOptionList.size - 1)
                                        ")" else ";"
                                optionsMessage = optionsMessage + subOptionSpace + subOption.itemOptionName + subOptionsGroupingCloser
                            }
                        }
                        hasOptions = true
                    }

                    if (hasOptions && optionGroupIndex <= cartItem.itemOptionGroupList.size - 1) {
                        optionsMessage += ";"
                    }
                }
            }
            return optionsMessage
        }

        fun formatPoiDates(items: List<FulfillmentOrderProductItem>?): String? {
            if (items == null) return null
            // Times show as 24-hour HH:mm at a fixed GMT+08:00 whatever the device zone, so 01:30
            // UTC reads "09:30". Locale.US keeps the digits ASCII.
            val poiTimeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("GMT+08:00")
            }

            // Timeslots are not de-duplicated between POIs.
            val dates = items.mapNotNull { it.poiDatas }
                    .flatten()
                    .mapNotNull { it.timeslot }
                    .map { poiTimeFormat.format(it) }

            // No timeslots at all gives null rather than an empty string.
            if (dates.isEmpty()) return null

            // Joins with single spaces and no trailing space, e.g. "09:30 14:00".
            return dates.foldIndexed("") { index, dateString, nextDate ->
                var msg = dateString + nextDate
                if (index != dates.size - 1) {
                    val delimiter = " "
                    msg += delimiter
                }
                msg
            }
        }
    }
}
