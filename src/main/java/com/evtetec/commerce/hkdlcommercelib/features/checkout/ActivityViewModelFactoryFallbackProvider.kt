/*
 * Yields the host activity's default ViewModel factory when invoked; calling it before the
 * fragment is attached makes requireActivity throw IllegalStateException.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryFallbackProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
