/*
 * Adapts a Dagger Lazy to ViewModelProvider.Factory so that VM comes from the injection graph.
 */
package com.evtetec.wdpro.mmdp.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Lazy

import javax.inject.Inject

/**
 *  Simple [AndroidX][androidx.lifecycle.ViewModel] factory for [VM].
 */
class ViewModelFactory<VM : ViewModel> @Inject constructor(private val viewModelLazy: Lazy<VM>) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lazy creates the instance on the first get and returns that same instance afterwards.
        return viewModelLazy.get() as T
    }
}
