package app.finder.detail;

import finder.cta2.CtaProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the CTA section row (CtaSectionAdapter) from a CtaProvider. A new one is built on every get().
 */
public final class CallToActionAdapterFactory implements Factory<CtaSectionAdapter> {
  private final Provider<CtaProvider> ctaProvider;

  public CallToActionAdapterFactory(Provider<CtaProvider> ctaProvider) {
    this.ctaProvider = ctaProvider;
  }

  public static CallToActionAdapterFactory create(Provider<CtaProvider> ctaProvider) {
    return new CallToActionAdapterFactory(ctaProvider);
  }

  public static CtaSectionAdapter newInstance(CtaProvider cta) {
    return new CtaSectionAdapter(cta);
  }

  @Override
  public CtaSectionAdapter get() {
    return newInstance(ctaProvider.get());
  }
}
