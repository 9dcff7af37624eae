/*
 * Creates MmdpEasterEggLottieAssetWarmerTask objects for Dagger from three dependencies: the
 * party-selection content repository, a coroutine dispatcher and an app-wide coroutine scope. get
 * resolves each provider in turn and hands the results to newInstance, which calls the task
 * constructor, while create only wraps the providers in a new factory. Nothing is shared between
 * calls beyond the held providers.
 */
package com.evtetec.wdpro.mmdp.common.lottie.cache_warmer.task;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.core.AppCoroutineScope;
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MmdpEasterEggLottieAssetWarmerTask_Factory implements Factory<MmdpEasterEggLottieAssetWarmerTask> {
  /**
   * Providers are held rather than values, so resolution is deferred until get runs.
   */
  private final Provider<MmdpPartySelectionContentRepository> partySelectionContentRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AppCoroutineScope> appCoroutineScopeProvider;

  public MmdpEasterEggLottieAssetWarmerTask_Factory(
      Provider<MmdpPartySelectionContentRepository> partySelectionContentRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider) {
    this.partySelectionContentRepositoryProvider = partySelectionContentRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public MmdpEasterEggLottieAssetWarmerTask get() {
    // Arguments are resolved in constructor order (repository, then dispatcher, then scope); any
    // change here must keep matching the constructor signature.
    return newInstance(partySelectionContentRepositoryProvider.get(), dispatcherProvider.get(), appCoroutineScopeProvider.get());
  }

  public static MmdpEasterEggLottieAssetWarmerTask_Factory create(
      Provider<MmdpPartySelectionContentRepository> partySelectionContentRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider) {
    return new MmdpEasterEggLottieAssetWarmerTask_Factory(partySelectionContentRepositoryProvider, dispatcherProvider, appCoroutineScopeProvider);
  }

  public static MmdpEasterEggLottieAssetWarmerTask newInstance(
      MmdpPartySelectionContentRepository partySelectionContentRepository, CoroutineDispatcher dispatcher,
      AppCoroutineScope appCoroutineScope) {
    return new MmdpEasterEggLottieAssetWarmerTask(partySelectionContentRepository, dispatcher, appCoroutineScope);
  }
}
