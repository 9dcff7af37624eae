/*
 * Builds the navigation buttons shown on the product detail screen for each upstream catalog. The
 * show-time button appears only when the catalog's POI list yields a non-empty show summary. The
 * how-to-use, terms and cancellation buttons each appear only when the matching URL state in the
 * view model has a value. All buttons share one next-arrow drawable. The emitted list is never
 * null, but it may be empty.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import kotlinx.coroutines.flow.FlowCollector
import strings.StringChecks

class ProductDetailViewModelMap14Collector<T>(
    private val downstream: FlowCollector<List<TextIconButtonDisplayModel?>?>,
    private val model: ProductDetailViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val textIconButtonDisplayModelList = run {
            // The drawable is looked up once per emission and shared by every button in the list.
            val icNext =
                model.applicationContext.getDrawableOrNull(com.evtetec.commerce.hkdlcommercelib.R.drawable.next)
            val productCatalog = value as HKDLProductCatalog?
            val poiList = productCatalog?.item?.itemDetail?.poiList
            // If the catalog, item, item detail or POI list is null, the use case is skipped, the
            // summary stays null and the show-time button is left out.
            val showInformationSummaryList = poiList?.let {
                model.commerceResourceManager.poiInformationUseCase.getShowInformationSummaryList(
                    model.applicationContext,
                    it
                )
            }
            // listOfNotNull drops each button whose condition failed, and the rest keep a fixed
            // order: show time, how to use, terms, cancellation. For example, with only a terms
            // URL set, the result is a one-element list.
            val textIconButtonDisplayModelList = listOfNotNull(
                takeIf { !showInformationSummaryList.isNullOrEmpty() }?.let {
                    TextIconButtonDisplayModel(
                        id = "ShowTime",
                        contentDescriptionValue = AutomationID.GENERAL_CON_PRODUCT_DETAIL_BUTTONS_BTN_SHOWTIME.value,
                        label = model.applicationContext.localize("page_item_detail.title.show_time.text"),
                        buttonImage = icNext
                    )
                },
                TextIconButtonDisplayModel(
                    id = "HowToUse",
                    contentDescriptionValue = AutomationID.GENERAL_CON_PRODUCT_DETAIL_BUTTONS_BTN_HOW_TO_USE.value,
                    label = model.applicationContext.localize("product.title.how_to_use.text"),
                    buttonImage = icNext
                ).takeIf { StringChecks.hasValue(model._howToUseUrl.value) },
                TextIconButtonDisplayModel(
                    id = "TermsAndConditions",
                    contentDescriptionValue = AutomationID.GENERAL_CON_PRODUCT_DETAIL_BUTTONS_BTN_TNC.value,
                    label = model.applicationContext.localize("product.title.tnc.text"),
                    buttonImage = icNext
                ).takeIf { StringChecks.hasValue(model._tncUrl.value) },
                TextIconButtonDisplayModel(
                    id = "CancellationPolicy",
                    contentDescriptionValue = AutomationID.GENERAL_CON_PRODUCT_DETAIL_BUTTONS_BTN_CANCEL_POLICY.value,
                    label = model.applicationContext.localize("product.title.cancel_policy.text"),
                    buttonImage = icNext
                ).takeIf { StringChecks.hasValue(model._cancelPolicyUrl.value) },
            )

            textIconButtonDisplayModelList
        }
        downstream.emit(textIconButtonDisplayModelList)
    }
}
