package app.di4;

import app.about.HubCampaignFragment2;

import dagger.android.AndroidInjector;

public interface ScreenMembersInjector extends AndroidInjector<HubCampaignFragment2> {
  /**
   * The Builder's type argument must stay HubCampaignFragment2, not HubCampaignFragment, matching
   * this injector.
   */
  interface Builder extends AndroidInjector.Factory<HubCampaignFragment2> {}
}
