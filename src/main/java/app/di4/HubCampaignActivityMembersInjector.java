package app.di4;

import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.activities.HubCampaignActivity;

public interface HubCampaignActivityMembersInjector extends
    AndroidInjector<HubCampaignActivity> {

  /**
   * The Builder's type argument must stay HubCampaignActivity, matching this injector.
   */
  interface Builder extends AndroidInjector.Factory<HubCampaignActivity> {}
}
