/*
 * Declares the subcomponent whose Builder is seeded with a MoreLinkingFragment instance and then
 * injects that fragment's declared members.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release {
  public interface MoreLinkingFragmentSubcomponent extends AndroidInjector<MoreLinkingFragment> {
    abstract class Builder extends AndroidInjector.Builder<MoreLinkingFragment> {}
  }
}
