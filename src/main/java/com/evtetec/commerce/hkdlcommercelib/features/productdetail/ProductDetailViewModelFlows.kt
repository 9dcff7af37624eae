package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.domain.PoiInformationEntity
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductDiscountPrice
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/*
 * The product detail's display flows, each derived from the product that ProductDetailViewModel
 * holds through the flow classes of this package.
 */

internal fun Flow<HKDLProductCatalog?>.mapImageUrlList(viewModel: ProductDetailViewModel): Flow<List<String>> =
    ProductDetailViewModelSpecialMap1(this, viewModel)

internal fun Flow<HKDLProductCatalog?>.mapDiscountSource(): Flow<ProductDiscountPrice?> =
    ProductDetailViewModelMap2(this)

internal fun Flow<ProductDiscountPrice?>.mapDiscount(viewModel: ProductDetailViewModel) =
    DiscountBadgeFlow(this, viewModel)

internal fun Flow<HKDLProductCatalog?>.mapNoticeBar(viewModel: ProductDetailViewModel) = NoticeBarFlow(this, viewModel)

/** The unit price (the discount's original price when discounted). */
internal fun Flow<HKDLProductCatalog?>.mapHeaderSubtitle(viewModel: ProductDetailViewModel) =
    PriceTextFlow(this, viewModel)

/** The price's unit. */
internal fun Flow<HKDLProductCatalog?>.mapHeaderSubtitleLabel() = UnitTextFlow(this)

internal fun Flow<HKDLProductCatalog?>.mapViewLocationLabel(viewModel: ProductDetailViewModel) =
    ViewLocationTextFlow(this, viewModel)

internal fun Flow<HKDLProductCatalog?>.mapContent(): Flow<String?> = LongDescriptionFlow(this)

/** The additional information note: its title while the product has any, and its text. */
internal fun Flow<HKDLProductCatalog?>.mapImportantNoteTitle(viewModel: ProductDetailViewModel): Flow<String?> =
    AdditionalInfoTitleFlow(this, viewModel)

internal fun Flow<HKDLProductCatalog?>.mapImportantNoteContent() = ProductDetailViewModelSpecialMap10(this)

/** What the product includes, shown under its locations. */
internal fun Flow<HKDLProductCatalog?>.mapPoiInformationContent(): Flow<String?> {
    val upstream = this
    return flow { upstream.collect(ProductDetailViewModelSpecialMap11Collector(this)) }
}

internal fun Flow<HKDLProductCatalog?>.mapPoiInformationEntityList(viewModel: ProductDetailViewModel) =
    ProductDetailViewModelMap12(this, viewModel)

internal fun Flow<Map<String, List<PoiInformationEntity>>?>.mapPoiInformationContainerDisplayModelList(
    viewModel: ProductDetailViewModel
) = ProductDetailViewModelMap13(this, viewModel)

internal fun Flow<HKDLProductCatalog?>.mapTextIconButtonList(
    viewModel: ProductDetailViewModel
): Flow<List<TextIconButtonDisplayModel>?> =
    ProductDetailViewModelMap14(this, viewModel).map { list -> list?.filterNotNull() }
