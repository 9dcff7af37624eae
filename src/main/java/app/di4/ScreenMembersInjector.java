package app.di4;

import app.about.HubCampaignFragment2;

import b30.b_2;

public interface ScreenMembersInjector extends b_2<HubCampaignFragment2> {
  /**
   * The Builder's type argument must stay HubCampaignFragment2, not HubCampaignFragment, matching
   * this injector.
   */
  interface Builder extends b_2.a_2<HubCampaignFragment2> {}
}
