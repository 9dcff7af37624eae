package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformListing
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The list header's display flows that OnePlatformListViewModel derives from the listing's ui
 * config and its description state, through the flow classes of this package.
 */

/** The listing's localized title, or null. */
internal fun OnePlatformListViewModel.headingTextFlow(upstream: Flow<OnePlatformListing?>): Flow<String?> =
    ListingTitleFlow(upstream, this)

/** VISIBLE while the heading has text, else GONE. */
internal fun Flow<String?>.headingTextVisibilityFlow(): Flow<Int> {
    val upstream = this
    return flow { upstream.collect(TitleVisibilityCollector(this)) }
}

/** The listing's localized description, or null. */
internal fun OnePlatformListViewModel.descTextFlow(upstream: Flow<OnePlatformListing?>): Flow<String?> =
    ListingDescriptionFlow(upstream, this)

internal fun Flow<Boolean>.descMaxLinesFlow(): Flow<Int> = MaxLinesFlow(this)

internal fun Flow<Boolean>.showMoreTextFlow(viewModel: OnePlatformListViewModel): Flow<String> =
    AccordionLabelFlow(this, viewModel)

internal fun Flow<OnePlatformListing>.uiConfigNoticeBarFlow(viewModel: OnePlatformListViewModel): Flow<NoticeBarDisplayModel?> =
    NoticeBarAlertFlow(this, viewModel)
