package app.di4;

import app.about.HubCampaignFragment;

import b30.b_2;

public interface ContentMembersInjector extends b_2<HubCampaignFragment> {
  /**
   * The Builder's type argument must stay HubCampaignFragment, which is distinct from the type
   * used by HubCampaignFragment2's injector.
   */
  interface Builder extends b_2.a_2<HubCampaignFragment> {}
}
