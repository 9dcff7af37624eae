/*
 * Returns the hosting activity's default ViewModelProvider.Factory on each call, so
 * activity-scoped ViewModels are built by the activity's factory.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
