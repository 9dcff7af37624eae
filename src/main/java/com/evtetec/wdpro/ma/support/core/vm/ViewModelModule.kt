/*
 * Declares a binding of MAViewModelFactory as ViewModelProvider.Factory.
 */
package com.evtetec.wdpro.ma.support.core.vm

import androidx.lifecycle.ViewModelProvider

abstract class ViewModelModule {
    abstract fun bindViewModelFactory(factory: MAViewModelFactory<*>): ViewModelProvider.Factory
}
