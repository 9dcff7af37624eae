package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.httpclient.HttpApiClient;

/**
 * Asks FinderModule for an HttpApiClient on every get(). Whether clients are shared depends on the
 * module or scope, not on this class.
 */
public final class HttpClientFactory implements Factory<HttpApiClient> {
  private final FinderModule module;

  public HttpClientFactory(FinderModule module) {
    this.module = module;
  }

  public static HttpClientFactory create(FinderModule module) {
    return new HttpClientFactory(module);
  }

  public static HttpApiClient provideHttpClient(FinderModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideHttpClient());
  }

  @Override
  public HttpApiClient get() {
    return provideHttpClient(module);
  }
}
