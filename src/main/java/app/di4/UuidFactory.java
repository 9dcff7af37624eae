package app.di4;

import dagger.internal.Factory;

import java.util.UUID;

/**
 * Supplies a UUID from AppModule2.provideUniqueId, passed through c30.i_2.e before it is returned.
 */
@SuppressWarnings("ALL")
public final class UuidFactory implements Factory<UUID> {
  private final AppModule2 module;

  public UuidFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public UUID get() {
  	return provideUuid(module);
    }

  public static UuidFactory create(AppModule2 module) {
    return new UuidFactory(module);
  }

  public static UUID provideUuid(AppModule2 instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUniqueId());
  }
}
