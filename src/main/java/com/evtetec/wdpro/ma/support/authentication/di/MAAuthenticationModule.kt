/*
 * Dagger module binding MALoginNavigator to the injected MALoginNavigatorImpl, so dependents ask
 * for the interface and receive that implementation.
 */
package com.evtetec.wdpro.ma.support.authentication.di

import com.evtetec.wdpro.ma.support.authentication.MALoginNavigator
import com.evtetec.wdpro.ma.support.authentication.MALoginNavigatorImpl
import dagger.Module
import dagger.Provides

@Module
class MAAuthenticationModule {

  @Provides
  fun provideMALoginNavigator(impl: MALoginNavigatorImpl): MALoginNavigator = impl
}
