/*
 * Feeds the countdown entry of the dashboard card-source set: get() pulls a CountdownCardSource
 * and passes it to DashboardModule.provideCountdownSource, which hands it back typed as
 * CardSource.
 */
package app.di;

import com.evtetec.wdpro.support.dashboard.CardSource;

import javax.inject.Provider;

import app.dashboard2.CountdownCardSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountdownCardSourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<CountdownCardSource> countdownSourceProvider;

  public CountdownCardSourceFactory(
      DashboardModule module, Provider<CountdownCardSource> countdownSourceProvider) {
    this.module = module;
    this.countdownSourceProvider = countdownSourceProvider;
  }

  @Override
  public CardSource get() {
    return provideCountdownSource(module, countdownSourceProvider.get());
  }

  public static CountdownCardSourceFactory create(
      DashboardModule module, Provider<CountdownCardSource> countdownSourceProvider) {
    return new CountdownCardSourceFactory(module, countdownSourceProvider);
  }

  public static CardSource provideCountdownSource(
      DashboardModule module, CountdownCardSource countdownSource) {
    // Because the module returns its argument as is, a null here can only come from the
    // CountdownCardSource provider, and checkNotNull then throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideCountdownSource(countdownSource));
  }
}
