package app.di4;

import c30.e_2;

import com.evtetec.wdpro.commons.deeplink.UriTransformer;

/**
 * Only input is the module, so get() reads no provider. Each call still invokes
 * provideDeepLinkRegistry again.
 */
public final class DeepLinkParserFactory implements e_2<UriTransformer> {
  private final FinderModule module;

  public DeepLinkParserFactory(FinderModule module) {
    this.module = module;
  }

  public static DeepLinkParserFactory create(FinderModule module) {
    return new DeepLinkParserFactory(module);
  }

  public static UriTransformer provideDeepLinkParser(FinderModule module) {
    return c30.i_2.e(module.provideDeepLinkRegistry());
  }

  @Override
  public UriTransformer get() {
    return provideDeepLinkParser(module);
  }
}
