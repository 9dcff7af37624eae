/*
 * A base fragment that, on attach, lets subclasses inject the factory and then asks them to build
 * their ViewModel from it.
 */
package com.evtetec.wdpro.commons.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import com.evtetec.wdpro.commons.BaseFragment

import javax.inject.Inject

/**
 *  A Fragment that obtains its ViewModel through an injected ViewModelProvider.Factory.
 */
abstract class ViewModelFragment<V : Any> : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModelImpl: V

    protected val viewModel: V
        get () = viewModelImpl

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run first, because viewModelFactory is lateinit; if injectThis is not
        // overridden, the next line throws. Reading viewModel before onAttach also throws.
        injectThis()
        viewModelImpl = getOrCreateViewModel(viewModelFactory)
    }

    abstract fun getOrCreateViewModel(factory: ViewModelProvider.Factory): V

    open fun injectThis() {}
}
