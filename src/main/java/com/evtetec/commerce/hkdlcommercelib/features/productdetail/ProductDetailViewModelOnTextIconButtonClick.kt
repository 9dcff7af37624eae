/*
 * Turns a tapped text-icon button id into one navigation event on the view model. Terms and
 * cancellation policy each send a localized title paired with their URL to the text instruction
 * page. Show time sends localized header text plus the summary built from the product's POI list.
 * How-to-use sends its URL to open a new activity.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.hkdlcore.extensions.localize

internal suspend fun onTextIconButtonClick(
    id: String,
    viewModel: ProductDetailViewModel
) {
    when (id) {
        "TermsAndConditions" -> {
            // When no URL is held, it returns early and sends nothing; a held value that is not a
            // String throws at this cast.
            val value = viewModel._tncUrl.value as String? ?: return
            viewModel._routeToTextInstructionPageEvent.send(
                Pair(viewModel.applicationContext.localize("product.title.tnc.text"), value)
            )
        }
        "CancellationPolicy" -> {
            val value = viewModel._cancelPolicyUrl.value as String? ?: return
            viewModel._routeToTextInstructionPageEvent.send(
                Pair(viewModel.applicationContext.localize("product.title.cancel_policy.text"), value)
            )
        }
        "ShowTime" -> {
            val poiList = viewModel._product.value?.item?.itemDetail?.poiList
            // No showtime event is sent when the product, its item, its itemDetail or its POI list
            // is null.
            if (poiList != null) {
                viewModel._routeToShowtimePageEvent.send(
                    Pair(
                        ProductInformationSummaryContainerDisplayModel(
                            viewModel.applicationContext.localize("page_intro.title.product_info.text"),
                            viewModel.applicationContext.localize("page_item_detail.title.show_time.text"),
                            viewModel.applicationContext.localize("page_item_detail.text.show_time.text"),
                            viewModel.applicationContext.localize("page_item_detail.text.show_time_remark.text")
                        ),
                        viewModel.getShowInformationSummaryToDisplayList(poiList)
                    )
                )
            }
        }
        "HowToUse" -> {
            val value = viewModel._howToUseUrl.value as String? ?: return
            viewModel._routeToNewActivityByUrlEvent.send(value)
        }
        else -> {
        }
    }
}
