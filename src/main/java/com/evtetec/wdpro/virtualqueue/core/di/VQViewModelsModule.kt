/*
 * Exposes HubLandingViewModel and PartyViewModel as plain ViewModel bindings under the
 * "view_models" name. Each provider returns the injected instance unchanged and only widens its
 * declared type to ViewModel.
 */
package com.evtetec.wdpro.virtualqueue.core.di

import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.virtualqueue.core.viewmodels.HubLandingViewModel
import com.evtetec.wdpro.virtualqueue.core.viewmodels.PartyViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * ViewModels module to bind your ViewModel instances to your Dagger components.
 */
@Module
class VQViewModelsModule {

  @Provides
  @Named("view_models")
  internal fun provideHubLandingViewModel(model: HubLandingViewModel): ViewModel {
    return model
  }

  @Provides
  @Named("view_models")
  internal fun providePartyViewModel(model: PartyViewModel): ViewModel {
    return model
  }
}
