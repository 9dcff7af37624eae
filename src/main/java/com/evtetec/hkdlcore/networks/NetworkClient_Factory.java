/*
 * Builds NetworkClient objects through Dagger's Factory interface from three providers: an
 * HttpApiClient, a UserAgentHeaderInterceptor and an ErrorMessageHelper. Each get() draws one
 * value from every provider and passes them to newInstance, which calls the NetworkClient
 * constructor. create() wraps this class's constructor for callers that hold only providers.
 */
package com.evtetec.hkdlcore.networks;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.data.datasource.interceptor.UserAgentHeaderInterceptor;
import com.evtetec.wdpro.httpclient.HttpApiClient;

import javax.inject.Provider;

public final class NetworkClient_Factory implements Factory<NetworkClient> {
  private final Provider<HttpApiClient> httpApiClientProvider;

  private final Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  public NetworkClient_Factory(Provider<HttpApiClient> httpApiClientProvider,
      Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider) {
    this.httpApiClientProvider = httpApiClientProvider;
    this.userAgentHeaderInterceptorProvider = userAgentHeaderInterceptorProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
  }

  @Override
  public NetworkClient get() {
    // Arguments are evaluated left to right, so the HTTP client is obtained before the interceptor
    // and the error helper. Each call yields a separate NetworkClient.
    return newInstance(httpApiClientProvider.get(), userAgentHeaderInterceptorProvider.get(), errorMessageHelperProvider.get());
  }

  public static NetworkClient_Factory create(Provider<HttpApiClient> httpApiClientProvider,
      Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider) {
    return new NetworkClient_Factory(httpApiClientProvider, userAgentHeaderInterceptorProvider, errorMessageHelperProvider);
  }

  public static NetworkClient newInstance(HttpApiClient httpApiClient,
      UserAgentHeaderInterceptor userAgentHeaderInterceptor,
      ErrorMessageHelper errorMessageHelper) {
    // The dependencies reach the constructor in the same order as this method's parameters:
    // client, interceptor, then helper.
    return new NetworkClient(httpApiClient, userAgentHeaderInterceptor, errorMessageHelper);
  }
}
