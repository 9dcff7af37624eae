/*
 * Turns order product items into display strings. formatOptionString flattens each item's option
 * groups, options and one level of nested options into a single line. formatTimeslotStr formats
 * every point-of-interest timeslot as an hours:minutes time in a fixed GMT+08:00 zone. Both return
 * null for a null list, and the timeslot formatter also returns null when no entry has a timeslot.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.detail

import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderProductItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class OrderHistoryMapper {
    companion object {
        fun formatOptionString(itemOptionGroupList: List<OrderProductItem>?): String? {
            if (itemOptionGroupList == null) {
                return null
            }
            // Example: one group with options A and B, where B nests X and Y, gives "A; B (X;
            // Y);".
            var str = ""

            itemOptionGroupList.forEach { item ->
                item.itemOptionGroupList.forEachIndexed { index, list ->
                    // Separate from the preceding text with a space
                    if (index == 0) {
                        // Adds a space before a group only once text already exists, so the output
                        // never starts with a space.
                        if (str.isNotEmpty()) {
                            str += " "
                        }
                    } else {
                        if (str.isNotBlank()) {
                            str += " "
                        }
                    }

                    // Records whether this group has already written an option, so "; " goes only
                    // between options.
                    var hasItems = false
                    list.itemOptionList.forEach { option ->
                        // Separate options of the same group
                        if (hasItems) {
                            str += "; "
                        }
                        hasItems = true

                        // Add option name
                        str += option.itemOptionName

                        // Nested options are listed in parentheses
                        option.itemOptionGroupList?.forEach {
                            // A single nested option X yields " (X)", because index 0 with a list
                            // of size 1 falls through to the closing branch.
                            it.itemOptionList.forEachIndexed { optIdx, opt ->
                                str += if (optIdx == 0) {
                                    " ("
                                } else {
                                    " "
                                }

                                str += opt.itemOptionName

                                // Close after the last nested option, otherwise separate with a semicolon
                                str += if (optIdx == 0 && it.itemOptionList.size != 1) {
                                    ";"
                                } else if (optIdx == it.itemOptionList.size - 1) {
                                    ")"
                                } else {
                                    ";"
                                }
                            }
                        }
                    }

                    // Add a semicolon after each group that has options
                    if (hasItems && index <= item.itemOptionGroupList.size - 1) {
                        // Since index never exceeds size - 1, every group that has at least one
                        // option ends with ";".
                        str += ";"
                    }
                }
            }
            return str
        }

        fun formatTimeslotStr(itemOptionGroupList: List<OrderProductItem>?): String? {
            if (itemOptionGroupList == null) {
                return null
            }

            // Uses Locale.US and a fixed zone so the output does not depend on the device; an
            // instant at 02:30 UTC prints "10:30".
            val simple = SimpleDateFormat("HH:mm", Locale.US)
            simple.timeZone = TimeZone.getTimeZone("GMT+08:00")

            // Items without poiDatas and entries without a timeslot are skipped.
            val timeslots = itemOptionGroupList.mapNotNull {
                it.poiDatas
            }.flatten().mapNotNull {
                it.timeslot
            }.map {
                simple.format(it)
            }.ifEmpty {
                // Returns from formatTimeslotStr itself, so an empty list yields null rather than
                // "".
                return null
            }

            var str = ""
            // Two slots, "09:00" and "14:30", become "09:00 14:30", with no trailing space.
            timeslots.forEachIndexed { index, s ->
                // Space-separate every entry but the last
                str += s
                if (index != timeslots.size - 1) {
                    str += " "
                }
            }

            return str
        }
    }
}
