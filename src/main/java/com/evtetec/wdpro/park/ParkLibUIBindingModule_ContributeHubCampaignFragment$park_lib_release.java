/*
 * Declares the subcomponent whose Builder is seeded with a HubCampaignFragment instance and then
 * injects that fragment's declared members.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.fragments.HubCampaignFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeHubCampaignFragment$park_lib_release {
  public interface HubCampaignFragmentSubcomponent extends AndroidInjector<HubCampaignFragment> {
    abstract class Builder extends AndroidInjector.Builder<HubCampaignFragment> {}
  }
}
