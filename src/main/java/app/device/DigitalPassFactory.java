/*
 * Dagger factory that wraps a DigitalPass API handle in a DigitalPassEnrollmentSource. get fetches
 * the handle from its provider and builds a new source each time it is called.
 */
package app.device;

import com.evtetec.wdpro.mmdp.api.DigitalPass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigitalPassFactory implements Factory<DigitalPassEnrollmentSource> {
  private final Provider<DigitalPass> digitalPassApiProvider;

  public DigitalPassFactory(Provider<DigitalPass> digitalPassApiProvider) {
    this.digitalPassApiProvider = digitalPassApiProvider;
  }

  public static DigitalPassFactory create(Provider<DigitalPass> digitalPassApiProvider) {
    return new DigitalPassFactory(digitalPassApiProvider);
  }

  /**
   * Static entry point for callers that already hold the API handle.
   */
  public static DigitalPassEnrollmentSource newInstance(DigitalPass digitalPassApi) {
    return new DigitalPassEnrollmentSource(digitalPassApi);
  }

  @Override
  public DigitalPassEnrollmentSource get() {
    return newInstance(digitalPassApiProvider.get());
  }
}
