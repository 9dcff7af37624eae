/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it live at activity
 * scope; needs an attached fragment.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val activityViewModels: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activityViewModels.requireActivity().viewModelStore
    }
}
