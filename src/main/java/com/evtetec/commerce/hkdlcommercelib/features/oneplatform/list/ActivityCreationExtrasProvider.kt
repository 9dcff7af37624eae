/*
 * Supplies ViewModel creation extras: the given producer's result when a producer exists,
 * otherwise the host activity's defaults, which need the fragment attached.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
