/*
 * Gives the activity's ViewModelStore, so ViewModels obtained through it outlive this fragment and
 * can be shared with the activity.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreFallbackProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
