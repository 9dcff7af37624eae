package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.domain.PoiInformationEntity
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class ProductDetailViewModelMap13Collector<T>(
    private val downstream: FlowCollector<List<PoiInformationContainerDisplayModel>?>,
    private val model: ProductDetailViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null map emits null, not an empty list. Containers follow the map's iteration order.
        val poiInformationContainerDisplayModelList =
            (value as Map<String, List<PoiInformationEntity>>?)?.map {
                // Uses Locale.ROOT so automation ids stay the same on every device locale, for
                // example under Turkish casing of "i".
                val poiType = it.key.uppercase(Locale.ROOT)

                PoiInformationContainerDisplayModel(
                    title = if (it.value.isNotEmpty()) "${it.value.size} ${
                        model.applicationContext.localize("page_item_detail.title.${it.key}.text")
                    }" else null,
                    poiInformationDisplayModelList = it.value.mapIndexed { index, poiInformation ->
                        PoiInformationDisplayModel(
                            id = poiInformation.id,
                            smallImageUrl = poiInformation.imageUrl,
                            mediumImageUrl = poiInformation.land,
                            name = poiInformation.facilityName,
                            duration = poiInformation.duration?.let {
                                "${model.applicationContext.localize("page_item_detail.text.show_time_duration.text")} $it ${
                                    model.applicationContext.localize("min.label.min.text")
                                }"
                            },
                            imageAutomationId = AutomationID.GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_IMG_LOCATION.applyValue(
                                mapOf(
                                    "{poiType}" to poiType,
                                    "{# of item}" to index.toString()
                                )
                            ),
                            areaAutomationId = AutomationID.GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_LBL_AREA.applyValue(
                                mapOf(
                                    "{poiType}" to poiType,
                                    "{# of item}" to index.toString()
                                )
                            ),
                            nameAutomationId = AutomationID.GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_LBL_NAME.applyValue(
                                mapOf(
                                    "{poiType}" to poiType,
                                    "{# of item}" to index.toString()
                                )
                            ),
                            durationAutomationId = AutomationID.GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_LBL_DURATION.applyValue(
                                mapOf(
                                    "{poiType}" to poiType,
                                    "{# of item}" to index.toString()
                                )
                            )
                        )
                    },
                    availabilityAutomationId = AutomationID.GENERAL_CON_LOCATIONS_CON_POI_TYPE_LBL_TITLE.applyValue(
                        mapOf("{poiType}" to poiType)
                    ),
                    containerAutomationId = AutomationID.GENERAL_CON_LOCATIONS_CON_POI_TYPE.applyValue(
                        mapOf("{poiType}" to poiType)
                    )
                )
            }

        downstream.emit(poiInformationContainerDisplayModelList)
    }
}
