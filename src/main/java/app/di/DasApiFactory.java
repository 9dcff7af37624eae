/*
 * Supplies the DasApi from AppModule.provideDasApi, which takes no inputs, and throws
 * NullPointerException on any get() where the module returns null.
 */
package app.di;

import com.evtetec.wdpro.ma.das.api.DasApi;

public final class DasApiFactory implements dagger.internal.Factory<DasApi> {
  private final AppModule module;

  public DasApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DasApi get() {
    return provideDasApi(module);
  }

  public static DasApiFactory create(AppModule module) {
    return new DasApiFactory(module);
  }

  public static DasApi provideDasApi(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDasApi());
  }
}
