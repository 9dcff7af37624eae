/*
 * Maps a product's POI list, or a given POIInfo list, into display entities that need a Context,
 * through the models.ui mapping extensions.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.models.ui.POIInfo
import com.evtetec.commerce.hkdlcommercelib.models.ui.mapToPoiInformationEntityList
import com.evtetec.commerce.hkdlcommercelib.models.ui.mapToShowInformationSummaryEntityList
import javax.inject.Inject

class PoiInformationUseCase @Inject constructor() {

    fun getPoiInformation(
        context: Context,
        product: HKDLProductCatalog
    ): Map<String, List<PoiInformationEntity>>? {
        val item = product.item ?: return null
        val poiList = item.itemDetail.poiList
        // A product without an item, or with fewer than two POIs, gets null, so a single-POI
        // product shows no POI information map.
        return if (poiList.size < 2) {
            null
        } else {
            poiList.mapToPoiInformationEntityList(context)
        }
    }

    fun getShowInformationSummaryList(
        context: Context,
        poiInfoList: List<POIInfo>
    ): List<ShowInformationSummaryEntity> {
        return poiInfoList.mapToShowInformationSummaryEntityList(context)
    }
}
