package app.finder.detail;

import finder.cta2.CtaProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces CallToActionPresenter from a CtaProvider. A new presenter is built on every get().
 */
public final class CallToActionAdapterFactory implements Factory<CallToActionPresenter> {
  private final Provider<CtaProvider> ctaProvider;

  public CallToActionAdapterFactory(Provider<CtaProvider> ctaProvider) {
    this.ctaProvider = ctaProvider;
  }

  public static CallToActionAdapterFactory create(Provider<CtaProvider> ctaProvider) {
    return new CallToActionAdapterFactory(ctaProvider);
  }

  public static CallToActionPresenter newInstance(CtaProvider cta) {
    return new CallToActionPresenter(cta);
  }

  @Override
  public CallToActionPresenter get() {
    return newInstance(ctaProvider.get());
  }
}
