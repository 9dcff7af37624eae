/*
 * Declares the subcomponent and Builder used to inject members into a MoreFragment after seeding
 * it.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.fragments.MoreFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeMoreFragment {
  public interface MoreFragmentSubcomponent extends AndroidInjector<MoreFragment> {
    abstract class Builder extends AndroidInjector.Builder<MoreFragment> {}
  }
}
