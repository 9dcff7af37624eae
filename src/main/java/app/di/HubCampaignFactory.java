/*
 * Each get() reads the current ProfileEnvironment2, passes it to EnvironmentModule and returns the
 * result without storing it; a null CampaignIdentifiable throws NullPointerException. The static
 * methods let a component either keep this factory or call the module directly.
 */
package app.di;

import app.config3.ProfileEnvironment2;
import com.evtetec.wdpro.park.hubcampaign.CampaignIdentifiable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the CampaignIdentifiable from a ProfileEnvironment2 by way of
 * EnvironmentModule.provideHubCampaignEnvironment.
 */
public final class HubCampaignFactory implements Factory<CampaignIdentifiable> {
  private final EnvironmentModule module;

  private final Provider<ProfileEnvironment2> environmentProvider;

  public HubCampaignFactory(EnvironmentModule module, Provider<ProfileEnvironment2> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  public static HubCampaignFactory create(EnvironmentModule module, Provider<ProfileEnvironment2> environmentProvider) {
    return new HubCampaignFactory(module, environmentProvider);
  }

  public static CampaignIdentifiable provideHubCampaign(EnvironmentModule instance, ProfileEnvironment2 environment) {
    // provideHubCampaignEnvironment returns a CampaignIdentifiable. Whether that object holds the
    // environment or copies fields from it is decided in the module.
    return Preconditions.checkNotNullFromProvides(instance.provideHubCampaignEnvironment(environment));
  }

  @Override
  public CampaignIdentifiable get() {
    return provideHubCampaign(module, environmentProvider.get());
  }
}
