/*
 * Returns the host activity's default ViewModel factory; requireActivity throws
 * IllegalStateException if the fragment is detached at call time.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val activityViewModels: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
