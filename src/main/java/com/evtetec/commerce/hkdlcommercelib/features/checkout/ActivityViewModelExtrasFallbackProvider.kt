/*
 * Supplies CreationExtras for an activity-scoped ViewModel, using the caller's producer when it is
 * present and otherwise the host activity's default extras.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasFallbackProvider(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
