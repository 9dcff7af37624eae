/*
 * Supplies Dagger with MAJamSectionsManager.Factory objects, the nested factory of the sections
 * manager, each built around an MAJamSectionMapper. The four type parameters pass through
 * unchanged, so the mapper provider and the produced factory must agree on guest model, jam
 * content, screen config and product types.
 */
package com.evtetec.wdpro.ma.support.jam;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MAJamSectionsManager_Factory_Factory<GuestModelType, JamContentType, ScreenConfigType, ProductType> implements Factory<MAJamSectionsManager.Factory<GuestModelType, JamContentType, ScreenConfigType, ProductType>> {
  private final Provider<MAJamSectionMapper<GuestModelType, JamContentType, ScreenConfigType, ProductType>> mapperProvider;

  public MAJamSectionsManager_Factory_Factory(
      Provider<MAJamSectionMapper<GuestModelType, JamContentType, ScreenConfigType, ProductType>> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MAJamSectionsManager.Factory<GuestModelType, JamContentType, ScreenConfigType, ProductType> get() {
    // A mapper is pulled from the provider on each get(), so each returned manager factory holds
    // whatever mapper instance that provider yields at that moment.
    return newInstance(mapperProvider.get());
  }

  public static <GuestModelType, JamContentType, ScreenConfigType, ProductType> MAJamSectionsManager_Factory_Factory<GuestModelType, JamContentType, ScreenConfigType, ProductType> create(
      Provider<MAJamSectionMapper<GuestModelType, JamContentType, ScreenConfigType, ProductType>> mapperProvider) {
    return new MAJamSectionsManager_Factory_Factory<>(mapperProvider);
  }

  public static <GuestModelType, JamContentType, ScreenConfigType, ProductType> MAJamSectionsManager.Factory<GuestModelType, JamContentType, ScreenConfigType, ProductType> newInstance(
      MAJamSectionMapper<GuestModelType, JamContentType, ScreenConfigType, ProductType> mapper) {
    return new MAJamSectionsManager.Factory<>(mapper);
  }
}
