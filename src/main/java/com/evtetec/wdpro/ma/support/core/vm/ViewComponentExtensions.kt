/*
 * Fetches a ViewModel of the reified type from a ViewModelProvider built with the given factory,
 * runs the optional body on it and returns it.
 */
package com.evtetec.wdpro.ma.support.core.vm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

inline fun <reified T: ViewModel> Fragment.getViewModel(factory: ViewModelProvider.Factory, body: T.() -> Unit = {}): T {
    // The provider hands back the instance it already stores for this owner, so body runs again on
    // a reused view model at every call.
    val viewModel = ViewModelProviders.of(this, factory).get(T::class.java)
    viewModel.body()
    return viewModel
}

inline fun <reified T: ViewModel> FragmentActivity.getViewModel(factory: ViewModelProvider.Factory, body: T.() -> Unit = {}): T {
    val viewModel = ViewModelProviders.of(this, factory).get(T::class.java)
    viewModel.body()
    return viewModel
}

/**
 * Scopes the view model to the given activity instead of the fragment, so fragments of one
 * activity share the instance.
 */
inline fun <reified T: ViewModel> Fragment.getViewModel(activity: FragmentActivity, factory: ViewModelProvider.Factory, body: T.() -> Unit = {}): T {
    val viewModel = ViewModelProviders.of(activity, factory).get(T::class.java)
    viewModel.body()
    return viewModel
}
