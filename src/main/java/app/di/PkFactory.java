/*
 * Hands out the GuestStageResolver that DashboardModule.provideGuestStageResolver builds, keeping
 * nothing between calls.
 */
package app.di;

import onboarding2.GuestStageResolver;

/**
 * Supplies the GuestStageResolver from DashboardModule.provideGuestStageResolver with no inputs, on every get().
 */
public final class PkFactory implements dagger.internal.Factory<GuestStageResolver> {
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
    // This is named providePk but calls provideGuestStageResolver; a null return throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGuestStageResolver());
  }
}
