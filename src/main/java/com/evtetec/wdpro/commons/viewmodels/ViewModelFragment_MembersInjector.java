/*
 * Gives generated dependency injection one static entry point that stores a ViewModelProvider
 * factory on a ViewModelFragment.
 */
package com.evtetec.wdpro.commons.viewmodels;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFragment_MembersInjector<V> {
    public static <V> void injectViewModelFactory(ViewModelFragment<V> instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
