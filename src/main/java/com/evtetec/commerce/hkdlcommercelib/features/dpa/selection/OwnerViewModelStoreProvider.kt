/*
 * Calls the owner producer on each invoke, not at construction, so the owner is resolved only when
 * its ViewModelStore is requested.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }

}
