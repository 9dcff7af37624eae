/*
 * Dagger factory that makes an AnimationFileCache from the Context supplied by its provider.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextServiceFactory implements Factory<AnimationFileCache> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnimationFileCache get() {
    // The Context is fetched on each call rather than at construction, and every call builds a new
    // cache.
    return newInstance(contextProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static AnimationFileCache newInstance(Context context) {
    return new AnimationFileCache(context);
  }
}
