/*
 * Gives Dagger a factory whose get resolves a NullSupplier from its provider on each call and
 * hands it to the static provide. provide returns the module's ThrowingSupplier, or throws a
 * NullPointerException if that value is null.
 */
package app.di;

import app.support.NullSupplier;
import app.support.ThrowingSupplier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ThrowingSupplier through TeldeRiaModule2.provideThrowingSupplier, built from a
 * NullSupplier.
 */
public final class PhotoPassManagerFactory implements Factory<ThrowingSupplier> {
  private final TeldeRiaModule2 module;

  /**
   * Resolved only inside get, once per call; the constructor does not touch it.
   */
  private final Provider<NullSupplier> photoPassManagerNoOpProvider;

  public PhotoPassManagerFactory(TeldeRiaModule2 module,
      Provider<NullSupplier> photoPassManagerNoOpProvider) {
    this.module = module;
    this.photoPassManagerNoOpProvider = photoPassManagerNoOpProvider;
  }

  public static PhotoPassManagerFactory create(TeldeRiaModule2 module,
      Provider<NullSupplier> photoPassManagerNoOpProvider) {
    return new PhotoPassManagerFactory(module, photoPassManagerNoOpProvider);
  }

  /**
   * Can be called directly with an existing NullSupplier.
   */
  public static ThrowingSupplier provide(TeldeRiaModule2 module, NullSupplier noOp) {
    return Preconditions.checkNotNullFromProvides(module.provideThrowingSupplier(noOp));
  }

  @Override
  public ThrowingSupplier get() {
    return provide(module, photoPassManagerNoOpProvider.get());
  }
}
