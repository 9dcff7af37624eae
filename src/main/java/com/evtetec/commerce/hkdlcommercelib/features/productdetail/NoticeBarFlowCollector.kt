/*
 * Maps each catalog value to a notice bar model or to null, and emits one result downstream for
 * every input. The notice text comes from the catalog's item detail. The title and the show more
 * and show less labels are localized through the view model's application context. Fixed
 * AutomationID values become the content descriptions of the container, title, description and
 * both toggle controls.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import kotlinx.coroutines.flow.FlowCollector

class NoticeBarFlowCollector<T>(private val downstream: FlowCollector<NoticeBarDisplayModel?>,
                            private val viewModel: ProductDetailViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val productCatalog = (value as HKDLProductCatalog?)
        // The safe calls make notice null when the catalog, its item or its item detail is
        // missing.
        val notice = productCatalog?.item?.itemDetail?.notice
        // The notice bar is only shown when the product has a non-blank notice
        val noticeBar = if (productCatalog == null || notice.isNullOrBlank()) null
        else NoticeBarDisplayModel(
            title = viewModel.applicationContext.localize("page_item_detail.title.notice.text"),
            description = notice,
            icon = viewModel.applicationContext.getDrawableOrNull(R.drawable.icon_info_purple),
            backgroundColorRes = R.color.hyperion_violet_200,
            showLessText = viewModel.applicationContext.localize("page_intro.accordion.showless.text"),
            showMoreText = viewModel.applicationContext.localize("page_intro.accordion.showmore.text"),
            containerContentDescriptionValue = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT.value,
            titleContentDescriptionValue = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT_LBL_TITLE.value,
            descriptionContentDescriptionValue = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT_LBL_DESCR.value,
            showMoreContentDescriptionValue = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT_BTN_SHOW_MORE.value,
            showLessContentDescriptionValue = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT_BTN_SHOW_LESS.value,
        )

        // Null is forwarded as well, so a product without a notice still produces an emission.
        downstream.emit(value = noticeBar)
    }
}
