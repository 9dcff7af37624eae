/*
 * Supplies DPABasketViewModel with the application and listing ID it is constructed from.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.basket

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DPABasketViewModelFactory (
    private val application: Application,
    private val listingsId: String
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass, so callers must request DPABasketViewModel or the cast fails.
        return DPABasketViewModel(application, listingsId) as T
    }
}
