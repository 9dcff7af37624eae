/*
 * Supplies the PlayServicesChecker from AppModule.provideFinderActivityListener, which takes no
 * arguments. Every get() calls it again, and a null return throws NullPointerException instead of
 * being injected.
 */
package app.di;

import app.core.PlayServicesChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayServicesCheckerFactory implements Factory<PlayServicesChecker> {
  private final AppModule module;

  public PlayServicesCheckerFactory(AppModule module) {
    this.module = module;
  }

  public static PlayServicesCheckerFactory create(AppModule module) {
    return new PlayServicesCheckerFactory(module);
  }

  public static PlayServicesChecker providePlayServicesChecker(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinderActivityListener());
  }

  @Override
  public PlayServicesChecker get() {
    return providePlayServicesChecker(module);
  }
}
