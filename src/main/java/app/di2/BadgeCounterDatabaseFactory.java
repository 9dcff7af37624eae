/*
 * Factory for BadgeCounterDatabase. get() reads a Context from its provider and passes it through
 * the static provideInstance to AppModule.provideBadgeCounterDatabase; checkNotNullFromProvides
 * throws NullPointerException if the module returns null.
 */
package app.di2;

import android.content.Context;

import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeCounterDatabaseFactory implements Factory<BadgeCounterDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public BadgeCounterDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BadgeCounterDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new BadgeCounterDatabaseFactory(module, contextProvider);
  }

  public static BadgeCounterDatabase provideInstance(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideBadgeCounterDatabase(context));
  }

  /**
   * Nothing is cached here, so each call builds a new Room database. Keeping a single instance
   * needs a caching wrapper around this factory.
   */
  @Override
  public BadgeCounterDatabase get() {
    return provideInstance(module, contextProvider.get());
  }
}
