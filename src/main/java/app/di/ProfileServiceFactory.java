/*
 * Takes no inputs; get() returns AppModule.provideCtaCompositeSecondRow as the CtaProvider
 * binding.
 */
package app.di;

import finder.cta2.CtaProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileServiceFactory implements Factory<CtaProvider> {
  private final AppModule module;

  public ProfileServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CtaProvider get() {
    return provideCtaCompositeSecondRow(module);
  }

  public static ProfileServiceFactory create(AppModule module) {
    return new ProfileServiceFactory(module);
  }

  public static CtaProvider provideCtaCompositeSecondRow(AppModule module) {
    // Each call goes to the module again; a null return throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNull(module.provideCtaCompositeSecondRow());
  }
}
