/*
 * Dagger factory for DisneyAndroidSqliteOpenHelper. get() pulls a helper from the stored provider
 * on every call and passes it to the constructor, which rejects null, so a null from the provider
 * surfaces there as a NullPointerException.
 */
package com.evtetec.wdpro.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisneyAndroidSqliteOpenHelper_Factory implements Factory<DisneyAndroidSqliteOpenHelper> {
  private final Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider;

  public DisneyAndroidSqliteOpenHelper_Factory(Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider) {  
    assert sqliteOpenHelperProvider != null;
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
  }

  @Override
  public DisneyAndroidSqliteOpenHelper get() {    
    return new DisneyAndroidSqliteOpenHelper(sqliteOpenHelperProvider.get());
  }

  public static Factory<DisneyAndroidSqliteOpenHelper> create(Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider) {   
    return new DisneyAndroidSqliteOpenHelper_Factory(sqliteOpenHelperProvider);
  }
}
