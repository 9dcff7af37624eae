/*
 * Emits one result per upstream listing, either a display model or null, so the collector can hide
 * the bar by receiving null. For each listing, it loads the info icon, looks up the alert title
 * and body, and checks them before building the model. Both texts are compared against their own
 * lookup keys, so a lookup result equal to the key is treated the same as an empty text.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import androidx.core.content.res.ResourcesCompat
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformListing
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import strings.isNotNullOrEmpty

/**
 * A flow that maps listings to a NoticeBarDisplayModel for the alerts notice bar,
 * or to null when the alert texts are not localized or the listing has no store URL.
 */
internal class NoticeBarAlertFlow(private val upstream: Flow<OnePlatformListing>, private val viewModel: OnePlatformListViewModel) : Flow<NoticeBarDisplayModel?> {
    override suspend fun collect(collector: FlowCollector<NoticeBarDisplayModel?>) {
        upstream.collect(object : FlowCollector<OnePlatformListing> {
            override suspend fun emit(value: OnePlatformListing) {
                collector.emit(
                    run {
                        // runCatching turns any failure while loading the drawable into a null
                        // icon, so the bar can still be shown without it.
                        val drawable = runCatching {
                            ResourcesCompat.getDrawable(
                                viewModel.applicationContext.resources,
                                R.drawable.icon_info_purple,
                                null
                            )
                        }.getOrNull()

                        // The title and body looked up here are only used by the check below, and
                        // the model localizes both keys again when it is built.
                        val title = viewModel.applicationContext.localize("store_listing.title.alert_msg.text")

                        val body = viewModel.applicationContext.localize("store_listing.text.alert_msg.text")


                        // All five conditions must hold. For example, a listing with both texts
                        // localized but a null storePropertyUrl yields null, and so does one whose
                        // title lookup returns the key itself.
                        if(title.isNotNullOrEmpty() && title != "store_listing.title.alert_msg.text" && body.isNotNullOrEmpty() && body != "store_listing.text.alert_msg.text" && value.storePropertyUrl != null)
                            // The automation IDs are passed in as content descriptions for the
                            // container, title, toggle buttons and description.
                            NoticeBarDisplayModel(
                                containerContentDescriptionValue = AutomationID.GENERAL_CON_LISTING_ALERT.value,
                                titleContentDescriptionValue = AutomationID.GENERAL_CON_LISTING_ALERT_LBL_TITLE.value,
                                showMoreContentDescriptionValue = AutomationID.GENERAL_CON_LISTING_ALERT_BTN_SHOW_MORE.value,
                                showLessContentDescriptionValue = AutomationID.GENERAL_CON_LISTING_ALERT_BTN_SHOW_LESS.value,
                                descriptionContentDescriptionValue = AutomationID.GENERAL_CON_LISTING_ALERT_LBL_DESCR.value,
                                icon = drawable,
                                backgroundColorRes = R.color.hyperion_violet_100,
                                title = viewModel.applicationContext.localize("store_listing.title.alert_msg.text"),
                                description = viewModel.applicationContext.localize("store_listing.text.alert_msg.text"),
                                showMoreText = viewModel.applicationContext.localize("page_intro.accordion.showmore.text"),
                                showLessText = viewModel.applicationContext.localize("page_intro.accordion.showless.text"),
                                titleFontColorRes = R.color.hyperion_violet_000
                            )
                        else
                            null
                    }
                )
            }
        })
    }


}
