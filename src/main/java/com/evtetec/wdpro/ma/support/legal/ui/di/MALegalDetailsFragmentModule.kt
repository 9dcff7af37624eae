/*
 * Contributes MALegalDetailsViewModel to the Dagger map of ViewModel providers, keyed by its class
 * through ViewModelKey, so that a map-based factory can create it.
 */
package com.evtetec.wdpro.ma.support.legal.ui.di

import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.ma.support.core.vm.ViewModelKey
import com.evtetec.wdpro.ma.support.legal.ui.MALegalDetailsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class MALegalDetailsFragmentModule {

    @Binds
    @IntoMap
    @ViewModelKey(MALegalDetailsViewModel::class)
    abstract fun bindSampleBannerViewModel(viewModel: MALegalDetailsViewModel): ViewModel
}
