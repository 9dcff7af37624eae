/*
 * Supplies the Android Application object that AppModule.provideApplication returns, and throws a
 * NullPointerException from Dagger's Preconditions if that method returns null; it needs no other
 * dependency.
 */
package app.di;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provide(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideApplication());
  }

  @Override
  public Application get() {
    return provide(module);
  }
}
