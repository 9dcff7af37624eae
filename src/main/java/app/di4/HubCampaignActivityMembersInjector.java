package app.di4;

import b30.b_2;

import com.evtetec.wdpro.park.activities.HubCampaignActivity;

public interface HubCampaignActivityMembersInjector extends
    b_2<HubCampaignActivity> {

  /**
   * The Builder's type argument must stay HubCampaignActivity, matching this injector.
   */
  interface Builder extends b_2.a_2<HubCampaignActivity> {}
}
