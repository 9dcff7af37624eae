/*
 * Declares the subcomponent and Builder that inject dependencies into an AboutFragment instance
 * once it is seeded.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.fragments.AboutFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeAboutFragment {
  public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    abstract class Builder extends AndroidInjector.Builder<AboutFragment> {}
  }
}
