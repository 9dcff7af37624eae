/*
 * Builds the display models for the POI sections of the product detail screen. Each map entry
 * becomes one container: its header counts the entry's entities, and its items carry localized
 * subtitles and automation content descriptions. The map key drives two things: the localization
 * key for the header and the upper-cased poiType placeholder. Each item's list index fills the
 * item-number placeholder. A null upstream map is passed downstream as null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.domain.PoiInformationEntity
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class ProductDetailViewModelMap13Collector<T>(
    private val downstream: FlowCollector<List<PoiInformationContainerDisplayModel>?>,
    private val model: ProductDetailViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val poiInformationContainerDisplayModelList =
            (value as Map<String, List<PoiInformationEntity>>?)?.map {
                // Locale.ROOT makes the upper-casing independent of the device locale, so a key
                // such as "restaurant" always becomes "RESTAURANT" in the content descriptions.
                val poiType = it.key.uppercase(Locale.ROOT)

                PoiInformationContainerDisplayModel(
                    header = if (it.value.isNotEmpty()) "${it.value.size} ${
                        model.applicationContext.localize("page_item_detail.title.${it.key}.text")
                    }" else null,
                    poiInformationDisplayModelList = it.value.mapIndexed { index, poiInformation ->
                        PoiInformationDisplayModel(
                            id = poiInformation.id,
                            imageUrl = poiInformation.imageUrl,
                            title = poiInformation.land,
                            name = poiInformation.facilityName,
                            subtitle = poiInformation.duration?.let {
                                "${model.applicationContext.localize("page_item_detail.text.show_time_duration.text")} $it ${
                                    model.applicationContext.localize("min.label.min.text")
                                }"
                            },
                            imageViewContentDescription = AutomationID.GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_IMG_LOCATION.applyValue(
                                mapOf(
                                    "{poiType}" to poiType,
                                    "{# of item}" to index.toString()
                                )
                            ),
                            tvLocationTextViewContentDescription = AutomationID.GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_LBL_AREA.applyValue(
                                mapOf(
                                    "{poiType}" to poiType,
                                    "{# of item}" to index.toString()
                                )
                            ),
                            tvTitleTextViewContentDescription = AutomationID.GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_LBL_NAME.applyValue(
                                mapOf(
                                    "{poiType}" to poiType,
                                    "{# of item}" to index.toString()
                                )
                            ),
                            tvDurationsTextViewContentDescription = AutomationID.GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_LBL_DURATION.applyValue(
                                mapOf(
                                    "{poiType}" to poiType,
                                    "{# of item}" to index.toString()
                                )
                            )
                        )
                    },
                    headerContentDescription = AutomationID.GENERAL_CON_LOCATIONS_CON_POI_TYPE_LBL_TITLE.applyValue(
                        mapOf("{poiType}" to poiType)
                    ),
                    sliderContentDescription = AutomationID.GENERAL_CON_LOCATIONS_CON_POI_TYPE.applyValue(
                        mapOf("{poiType}" to poiType)
                    )
                )
            }

        // Emits null when the upstream map was null, and an empty list when the map had no
        // entries.
        downstream.emit(poiInformationContainerDisplayModelList)
    }
}
