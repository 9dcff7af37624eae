/*
 * Dagger factory for InterceptorHandler: get() reads the current Set of UriTransformer from its
 * provider and passes it to FinderModule.provideInterceptorHandler.
 */
package app.di4;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.deeplink.UriTransformer;

import java.util.Set;

import javax.inject.Provider;

import app.deeplink.InterceptorHandler;

/**
 * Holds no module instance because FinderModule.provideInterceptorHandler is static. Only the
 * UriTransformer set is injected.
 */
@SuppressWarnings("ALL")
public final class DeepLinkHandlerFactory2 implements Factory<InterceptorHandler> {
  private final Provider<Set<UriTransformer>> interceptorsProvider;

  public DeepLinkHandlerFactory2(Provider<Set<UriTransformer>> interceptorsProvider) {
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public InterceptorHandler get() {
  	// The set is fetched anew on each get(), so the handler is built from whatever set the
  	// provider returns at that moment.
  	return provideDeepLinkHandler(interceptorsProvider.get());
    }

  public static DeepLinkHandlerFactory2 create(Provider<Set<UriTransformer>> interceptorsProvider) {
    return new DeepLinkHandlerFactory2(interceptorsProvider);
  }

  public static InterceptorHandler provideDeepLinkHandler(Set<UriTransformer> interceptors) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FinderModule.provideInterceptorHandler(interceptors));
  }
}
