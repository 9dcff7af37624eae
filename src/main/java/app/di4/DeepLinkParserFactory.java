/*
 * Dagger factory with no dependency besides FinderModule: each get() returns what
 * module.provideDeepLinkRegistry() gives, typed as a UriTransformer and checked to be non-null.
 */
package app.di4;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.deeplink.UriTransformer;

public final class DeepLinkParserFactory implements Factory<UriTransformer> {
  private final FinderModule module;

  public DeepLinkParserFactory(FinderModule module) {
    this.module = module;
  }

  public static DeepLinkParserFactory create(FinderModule module) {
    return new DeepLinkParserFactory(module);
  }

  public static UriTransformer provideDeepLinkParser(FinderModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkRegistry());
  }

  @Override
  public UriTransformer get() {
    return provideDeepLinkParser(module);
  }
}
