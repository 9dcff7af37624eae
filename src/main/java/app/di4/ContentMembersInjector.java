/*
 * Dagger subcomponent that performs member injection on a HubCampaignFragment and is created
 * through its nested AndroidInjector factory.
 */
package app.di4;

import dagger.Subcomponent;
import app.about.HubCampaignFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface ContentMembersInjector extends AndroidInjector<HubCampaignFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<HubCampaignFragment> {}
}
