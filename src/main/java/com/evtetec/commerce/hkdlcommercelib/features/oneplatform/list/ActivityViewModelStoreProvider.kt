/*
 * Returns the host activity's ViewModelStore, so view models are scoped to the activity rather
 * than the fragment.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
