/*
 * Returns the host activity's default ViewModel factory; requireActivity throws if the fragment is
 * not attached when this is invoked.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
