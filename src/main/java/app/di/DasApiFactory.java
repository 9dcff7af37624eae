package app.di;

import com.evtetec.wdpro.ma.das.api.DasApi;

/**
 * No dependencies. Each get() asks AppModule.provideDasApi for the DasApi again.
 */
public final class DasApiFactory implements c30.e_2<DasApi> {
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
    return c30.i_2.e(module.provideDasApi());
  }
}
