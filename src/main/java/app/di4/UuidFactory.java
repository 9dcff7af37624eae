/*
 * Dagger factory that returns whatever UUID the module's provideUniqueId gives, asking the module
 * again on each get().
 */
package app.di4;

import dagger.internal.Factory;

import java.util.UUID;

/**
 * Supplies a UUID from FinderModule.provideUniqueId, passed through c30.i_2.e before it is returned.
 */
@SuppressWarnings("ALL")
public final class UuidFactory implements Factory<UUID> {
  private final FinderModule module;

  public UuidFactory(FinderModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
  	return provideUuid(module);
    }

  public static UuidFactory create(FinderModule module) {
    return new UuidFactory(module);
  }

  public static UUID provideUuid(FinderModule instance) {
    // A null UUID from the module raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUniqueId());
  }
}
