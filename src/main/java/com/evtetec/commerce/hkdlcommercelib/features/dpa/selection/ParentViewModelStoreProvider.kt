/*
 * Calls the supplied producer on each invoke and returns that owner's ViewModelStore, so the scope
 * is whatever owner the producer yields.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ParentViewModelStoreProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }

}
