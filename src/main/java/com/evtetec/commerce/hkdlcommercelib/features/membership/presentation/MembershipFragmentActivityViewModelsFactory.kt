/*
 * Function object that returns the host activity's default ViewModelProvider.Factory. ViewModels
 * looked up from a fragment are therefore built by the activity's factory.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

private class MembershipFragmentActivityViewModelsFactory(private val activityViewModelsFragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Resolved on each call, and it throws if the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        activityViewModelsFragment.requireActivity().defaultViewModelProviderFactory
}
