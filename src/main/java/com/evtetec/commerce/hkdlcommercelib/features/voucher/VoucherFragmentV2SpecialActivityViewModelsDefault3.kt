/*
 * Returns the hosting activity's default ViewModelProvider.Factory, looked up through
 * requireActivity on each call, which throws when the fragment is not attached to an activity.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class VoucherFragmentV2SpecialActivityViewModelsDefault3(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
