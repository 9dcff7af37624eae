/*
 * Builds DisneyAnimationFileUtils objects from a Context provider. get resolves the provider
 * afresh and constructs a new object each time. create returns a new factory per call, because
 * each factory holds the provider it was given.
 */
package com.evtetec.wdpro.park.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisneyAnimationFileUtils_Factory implements Factory<DisneyAnimationFileUtils> {
  private final Provider<Context> contextProvider;

  public DisneyAnimationFileUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DisneyAnimationFileUtils get() {
    return provideInstance(contextProvider);
  }

  public static DisneyAnimationFileUtils provideInstance(Provider<Context> contextProvider) {
    return new DisneyAnimationFileUtils(contextProvider.get());
  }

  public static DisneyAnimationFileUtils_Factory create(Provider<Context> contextProvider) {
    return new DisneyAnimationFileUtils_Factory(contextProvider);
  }
}
