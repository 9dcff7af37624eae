/*
 * Turns a POI inventory's timeslots into a single-choice option picker model plus a matching
 * TIMESLOT selection group. mapPoiInventory keeps only available slots with a start time, labels
 * each as HH:mm in GMT+08:00, and marks at most one as chosen. The choice comes from an earlier
 * picker's selected indexes when one is passed, otherwise from the basket item's event id. The
 * picker items and the selection entries are appended together, so position i in one always
 * matches position i in the other. mapEmptyTimeslotDisplayModel gives a placeholder picker with no
 * options.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.mapper

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity.SelectionGroup
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity.SelectionGroupLvl1Selection
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity.SelectionGroupType
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemWithItemOptionGroupEntity
import com.evtetec.commerce.hkdlcommercelib.models.responses.POIInventory
import com.evtetec.commerce.hkdlcommercelib.models.responses.POIShowtime
import com.evtetec.commerce.hkdlcommercelib.view.optionpicker.OptionItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.optionpicker.OptionPickerDisplayModel
import com.evtetec.hkdlcore.extensions.localize
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ProductTimeslotsMapper {

    companion object {

        /**
         * Drops unavailable slots and orders the rest by start time; slots with a null start sort
         * first and are later skipped by mapPoiInventory.
         */
        private fun getTimeslotsFromInventory(inventory: POIInventory): List<POIShowtime> {
            val timeslots = inventory.timeslots
            return timeslots.filter { it.available }.sortedBy { it.from }
        }

        /**
         * Builds the placeholder picker with no options, using the settled slate title colour with
         * no required text or alert icon.
         */
        fun mapEmptyTimeslotDisplayModel(
            applicationContext: Context
        ): Pair<OptionPickerDisplayModel, SelectionGroup> {

            val title = "*${applicationContext.localize("page_item_detail.title.select.text")} " +
                    applicationContext.localize("page_item_detail.title.select_timeslot.text")
            return Pair(
                OptionPickerDisplayModel(
                    title = title,
                    titleTextColorResId = R.color.hyperion_color_slate_900,
                    coursePickerStepText = null,
                    coursePickerStepTextColorResId = R.color.hyperion_color_blue_600,
                    coursePickerIconResId = null,
                    titleTextSizeResId = R.dimen.font_size_14,
                    list = emptyList(),
                    defaultSelectedIndexes = emptyList(),
                    minSelection = 1,
                    maxSelection = 1
                ),
                SelectionGroup(SelectionGroupType.TIMESLOT, emptyList())
            )
        }

        fun mapPoiInventory(
            poiInventory: POIInventory, existBasket: BasketItemWithItemOptionGroupEntity? = null,
            applicationContext: Context,
            optionPickerList: Pair<OptionPickerDisplayModel, SelectionGroup>?
        ): Pair<OptionPickerDisplayModel?, SelectionGroup> {
            var hasSelected = existBasket?.basketItem?.hasSelectedTimeSlot() == true
            val list = arrayListOf<OptionItemDisplayModel>()
            val selectionList = arrayListOf<SelectionGroupLvl1Selection>()
            // Only a single default index is kept
            var defaultSelectIndex: Int? = null
            // Fixed to GMT+08:00 so the HH:mm labels do not depend on the device's time zone.
            val timeFormat = SimpleDateFormat("HH:mm", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("GMT+08:00")
            }
            var defaultSelected: String? = null
            val timeslots = getTimeslotsFromInventory(poiInventory)
                .sortedBy { it.from }
            timeslots.forEachIndexed { index, timeslot ->
                timeslot.from?.let {
                    val timeLabel = timeFormat.format(it)
                    // Positions use list.size rather than the loop index because slots without a
                    // start are skipped. For example, with starts [null, 10:00], 10:00 is list
                    // position 0 but loop index 1. Restoring from an earlier picker assumes its
                    // indexes refer to this same ordering.
                    val isSelected = if (optionPickerList?.second != null) {
                        optionPickerList.first.defaultSelectedIndexes.contains(list.size).apply {
                            if (this) {
                                defaultSelectIndex = list.size
                                defaultSelected = timeLabel
                            }
                        }
                    } else {
                        (timeslot.eventId == existBasket?.basketItem?.eventID).apply {
                            if (this) {
                                defaultSelectIndex = list.size
                                defaultSelected = timeLabel
                            }
                        }
                    }
                    list.add(
                        OptionItemDisplayModel(
                            text = timeLabel,
                            isSelected = isSelected
                        )
                    )
                    // Each selection carries the event id, the raw start time and the POI code;
                    // the label shown to the user is not stored here.
                    selectionList.add(
                        SelectionGroupLvl1Selection(
                            isSelected, param = mapOf(
                                "eventId" to timeslot.eventId,
                                "showtime" to it,
                                "poiCode" to poiInventory.poiCode
                            )
                        )
                    )
                }
            }

            // When no slot is usable, the picker is null and the group is empty.
            if (list.isEmpty())
                return Pair(
                    null,
                    SelectionGroup(
                        SelectionGroupType.TIMESLOT,
                        emptyList()
                    )
                )

            val title = applicationContext.localize("page_item_detail.title.select.text")
            val timeslotText = applicationContext.localize("page_item_detail.title.select_timeslot.text")


            // When an earlier picker is given, its selection decides the styling instead of the
            // basket flag.
            if (optionPickerList?.second != null) {
                hasSelected = optionPickerList.first.defaultSelectedIndexes.isNotEmpty()
            }

            // With nothing chosen, the title, the required text and the alert icon appear in
            // orange. Once a slot is chosen, the step text shows its time label in blue with no
            // icon. defaultSelectedIndexes holds either one index or none.
            return Pair(
                OptionPickerDisplayModel(
                    title = "*$title $timeslotText",
                    titleTextColorResId = if (!hasSelected) R.color.hyperion_color_orange_700
                    else R.color.hyperion_color_slate_900,
                    coursePickerStepText = if(!hasSelected) applicationContext.localize("page_detail.label.required.text")
                    else defaultSelected,
                    coursePickerStepTextColorResId = if (!hasSelected) R.color.hyperion_color_orange_700
                    else R.color.hyperion_color_blue_600,
                    coursePickerIconResId = if (!hasSelected) R.drawable.icon_alert else null,
                    titleTextSizeResId = R.dimen.font_size_14,
                    list = list.toList(),
                    defaultSelectedIndexes = defaultSelectIndex?.let { listOf(it) } ?: emptyList(),
                    minSelection = 1,
                    maxSelection = 1
                ),
                SelectionGroup(
                    SelectionGroupType.TIMESLOT,
                    selectionList
                )
            )
        }
    }
}
