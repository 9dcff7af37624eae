/*
 * Function object that returns the host activity's ViewModelStore. Lookups from a fragment
 * therefore share ViewModels kept by the activity, and requireActivity throws when the fragment is
 * detached.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

private class MembershipFragmentActivityViewModelsStore(private val activityViewModelsFragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        activityViewModelsFragment.requireActivity().viewModelStore
}
