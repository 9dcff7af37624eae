/*
 * A function object that returns the hosting activity's ViewModelStore, so view models live at
 * activity scope. requireActivity throws if the fragment is not attached.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class VoucherFragmentV2SpecialActivityViewModelsDefault1(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
