/*
 * Yields the host activity's ViewModelStore, so ViewModels kept there are shared with the activity
 * and last as long as it does.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        val activity = fragment.requireActivity()
        return activity.viewModelStore
    }

}
