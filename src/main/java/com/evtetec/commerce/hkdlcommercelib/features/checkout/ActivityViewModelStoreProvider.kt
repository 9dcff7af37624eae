/*
 * Resolves the host activity's ViewModelStore on each call, which needs the fragment to be
 * attached to an activity.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
