/*
 * Dagger subcomponent that injects a HubCampaignActivity's members and is built for each activity
 * through the nested AndroidInjector factory interface.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.activities.HubCampaignActivity;

@Subcomponent
public interface HubCampaignActivityMembersInjector extends
    AndroidInjector<HubCampaignActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<HubCampaignActivity> {}
}
