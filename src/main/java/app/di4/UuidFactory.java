package app.di4;

import c30.e_2;

import java.util.UUID;

/**
 * Supplies a UUID from AppModule2.provideUniqueId, passed through c30.i_2.e before it is returned.
 */
@SuppressWarnings("ALL")
public final class UuidFactory implements e_2<UUID> {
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
    return c30.i_2.e(instance.provideUniqueId());
  }
}
