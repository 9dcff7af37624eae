/*
 * Pairs an optional header with an optional list of POI items, plus header and slider content
 * descriptions.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

internal data class PoiInformationContainerDisplayModel(
    val header: CharSequence?,
    val poiInformationDisplayModelList: List<PoiInformationDisplayModel>?,
    val headerContentDescription: String,
    val sliderContentDescription: String
)
