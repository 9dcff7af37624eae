/*
 * Creates the landing fragment's graph. Pass a MmdpLandingFragmentModule holding the fragment to
 * the builder before build(), then call inject to fill the fragment's fields.
 */
package com.evtetec.wdpro.mmdp.landing.di

import com.evtetec.wdpro.mmdp.landing.ui.MmdpLandingFragment
import dagger.Subcomponent

@Subcomponent(modules = [MmdpLandingFragmentModule::class])
interface MmdpLandingFragmentSubComponent {
  @Subcomponent.Builder
  interface Builder {
    fun landingFragmentModule(module: MmdpLandingFragmentModule): Builder
    fun build(): MmdpLandingFragmentSubComponent
  }

  fun inject(fragment: MmdpLandingFragment)
}
