package app.di;

import onboarding2.GuestStageResolver;

/**
 * Supplies the GuestStageResolver from DashboardModule.providePk with no inputs, on every get().
 */
public final class PkFactory implements c30.e_2<GuestStageResolver> {
  private final DashboardModule module;

  public PkFactory(DashboardModule module) {
    this.module = module;
  }

  @Override
  public GuestStageResolver get() {
    return providePk(module);
  }

  public static PkFactory create(DashboardModule module) {
    return new PkFactory(module);
  }

  public static GuestStageResolver providePk(DashboardModule module) {
    return c30.i_2.e(module.providePk());
  }
}
