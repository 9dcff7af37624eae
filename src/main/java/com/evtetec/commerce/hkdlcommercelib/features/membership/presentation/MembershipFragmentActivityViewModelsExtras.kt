/*
 * Supplies the CreationExtras for an activity-scoped ViewModel lookup made from a fragment. A
 * producer's non-null result wins; otherwise the host activity's default extras are used.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

private class MembershipFragmentActivityViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activityViewModelsFragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A missing producer and a producer returning null both fall through. requireActivity
        // throws if the fragment is not attached.
        extrasProducer?.invoke()?.let { extras -> return extras }

        return activityViewModelsFragment.requireActivity().defaultViewModelCreationExtras
    }
}
