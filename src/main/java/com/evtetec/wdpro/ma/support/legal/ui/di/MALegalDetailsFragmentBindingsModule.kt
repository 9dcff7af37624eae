/*
 * Registers MALegalDetailsFragment for Dagger Android injection, and gives its generated
 * subcomponent the bindings of MALegalDetailsFragmentModule.
 */
package com.evtetec.wdpro.ma.support.legal.ui.di

import com.evtetec.wdpro.ma.support.legal.ui.MALegalDetailsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MALegalDetailsFragmentBindingsModule {

    @ContributesAndroidInjector(modules = [MALegalDetailsFragmentModule::class])
    abstract fun contributeMALegalDetailsFragment(): MALegalDetailsFragment
}
