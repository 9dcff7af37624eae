/*
 * Dagger factory that builds an HttpGamSearchApi from an HttpApiClient, an ErrorDescribable and an
 * AuthenticationManager. Each get() reads all three providers at call time and passes the values
 * to newInstance, which constructs a new HttpGamSearchApi. create() only wraps the providers in a
 * new factory, so no dependency is resolved until get() runs.
 */
package linking;

import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GamApiClientFactory implements Factory<HttpGamSearchApi> {

  private final Provider<HttpApiClient> httpApiClientProvider;

  private final Provider<ErrorDescribable> gamEnvironmentProvider;

  private final Provider<AuthenticationManager> authenticaManagerProvider;

  public GamApiClientFactory(Provider<HttpApiClient> httpApiClientProvider,
                             Provider<ErrorDescribable> gamEnvironmentProvider,
                             Provider<AuthenticationManager> authenticaManagerProvider) {
    this.httpApiClientProvider = httpApiClientProvider;
    this.gamEnvironmentProvider = gamEnvironmentProvider;
    this.authenticaManagerProvider = authenticaManagerProvider;
  }

  @Override
  public HttpGamSearchApi get() {
    // Providers are read in argument order (httpApiClient, gamEnvironment, authenticaManager) to
    // match the HttpGamSearchApi constructor.
    return newInstance(httpApiClientProvider.get(), gamEnvironmentProvider.get(), authenticaManagerProvider.get());
  }

  public static GamApiClientFactory create(Provider<HttpApiClient> httpApiClientProvider,
                                               Provider<ErrorDescribable> gamEnvironmentProvider,
                                               Provider<AuthenticationManager> authenticaManagerProvider) {
    return new GamApiClientFactory(httpApiClientProvider, gamEnvironmentProvider, authenticaManagerProvider);
  }

  public static HttpGamSearchApi newInstance(HttpApiClient httpApiClient, ErrorDescribable gamEnvironment,
                                             AuthenticationManager authenticaManager) {
    // Creates a new instance on every call; nothing is cached here.
    return new HttpGamSearchApi(httpApiClient, gamEnvironment, authenticaManager);
  }
}
