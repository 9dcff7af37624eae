/*
 * Finishes the fragment's host activity each time the collected Unit flow emits.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.flow.FlowCollector

class FinishCollector(private val fragment: OnePlatformListFragment) : FlowCollector<Unit>{
    override suspend fun emit(value: Unit) {
        fragment.requireActivity().finish()
    }
}
