/*
 * Supplies CreationExtras for an activity-scoped ViewModel: the given producer's result when there
 * is one, otherwise the host activity's default extras, which needs an attached fragment.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activityViewModels: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
