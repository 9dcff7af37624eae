/*
 * Supplies CreationExtras on each call: the producer's extras when one is given, otherwise the
 * hosting activity's default extras, which throws if the fragment is detached.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class VoucherFragmentV2SpecialActivityViewModelsDefault2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
