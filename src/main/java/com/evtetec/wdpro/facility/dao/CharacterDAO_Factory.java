/*
 * Dagger factory that creates a new CharacterDAO on each get(), passing it the helper from its
 * provider.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.database.DisneySqliteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharacterDAO_Factory implements Factory<CharacterDAO> {
  private final Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider;

  public CharacterDAO_Factory(Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider) {
    // Checked only when JVM assertions are enabled.
    assert sqliteOpenHelperProvider != null;
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
  }

  @Override
  public CharacterDAO get() {
    return new CharacterDAO(sqliteOpenHelperProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<CharacterDAO> create(
      Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider) {
    return new CharacterDAO_Factory(sqliteOpenHelperProvider);
  }
}
