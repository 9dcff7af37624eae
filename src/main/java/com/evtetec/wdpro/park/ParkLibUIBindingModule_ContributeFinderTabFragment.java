/*
 * Declares the subcomponent and Builder that inject dependencies into a FinderTabFragment instance
 * once it is seeded.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.finder.FinderTabFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeFinderTabFragment {
  public interface FinderTabFragmentSubcomponent extends AndroidInjector<FinderTabFragment> {
    abstract class Builder extends AndroidInjector.Builder<FinderTabFragment> {}
  }
}
