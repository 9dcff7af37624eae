/*
 * Turns each upstream Boolean into a line limit, emitting one value per upstream value.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that provides the max lines value for the description body
 */
internal class MaxLinesFlow(private val upstream: Flow<Boolean>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(object: FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                collector.emit(
                    if (value) {
                        // Int.MAX_VALUE leaves the line count uncapped when the flag is true.
                        Int.MAX_VALUE
                    } else {
                        // With the flag false, the body is limited to two lines.
                        2
                    }
                )
            }
        })

    }
}
