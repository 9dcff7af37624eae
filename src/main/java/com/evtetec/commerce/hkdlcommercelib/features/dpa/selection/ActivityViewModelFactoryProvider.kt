/*
 * Yields the default ViewModel factory of the fragment's host activity each time it is invoked.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so invoke only while it is
        // attached.
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }

}
