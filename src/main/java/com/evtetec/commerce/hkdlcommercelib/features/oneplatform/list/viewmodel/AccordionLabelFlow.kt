/*
 * Maps each Boolean from upstream to a localized accordion label, emitting the "show less" text
 * for true and the "show more" text for false, with the lookup done through the view model's
 * application context each time a value arrives.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccordionLabelFlow(private val upstream: Flow<Boolean>, private val viewModel: OnePlatformListViewModel) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                collector.emit(
                    viewModel.applicationContext.localize(if (value) { "page_intro.accordion.showless.text" } else { "page_intro.accordion.showmore.text" })
                )
            }
        })
    }

}
