/*
 * Dagger subcomponent that performs member injection on a HubCampaignFragment2 through its nested
 * AndroidInjector factory.
 */
package app.di4;

import dagger.Subcomponent;
import app.about.HubCampaignFragment2;

import dagger.android.AndroidInjector;

@Subcomponent
public interface ScreenMembersInjector extends AndroidInjector<HubCampaignFragment2> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<HubCampaignFragment2> {}
}
