/*
 * Supplies the list of HTTP client Interceptor objects that AppModule.provideAppInterceptors
 * returns. A null list causes a NullPointerException, while an empty list is returned unchanged.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HttpClientsFactory implements Factory<List<com.evtetec.wdpro.httpclient.Interceptor>> {
  private final AppModule module;

  public HttpClientsFactory(AppModule module) {
    this.module = module;
  }

  public static HttpClientsFactory create(AppModule module) {
    return new HttpClientsFactory(module);
  }

  public static List<com.evtetec.wdpro.httpclient.Interceptor> provide(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAppInterceptors());
  }

  @Override
  public List<com.evtetec.wdpro.httpclient.Interceptor> get() {
    // Each call asks the module again; no list is cached here.
    return provide(module);
  }
}
