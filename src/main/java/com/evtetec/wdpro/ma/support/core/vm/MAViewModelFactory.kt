package com.evtetec.wdpro.ma.support.core.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import javax.inject.Inject

/**
 * Factory that always returns the lazily provided view model, whatever class is requested.
 */
class MAViewModelFactory<VM : ViewModel>
    @Inject constructor(
            private val viewModelLazy: Lazy<VM>
    ) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so the same VM instance comes back for any requested class. A
     * mismatch only fails where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelLazy.get() as T
}
