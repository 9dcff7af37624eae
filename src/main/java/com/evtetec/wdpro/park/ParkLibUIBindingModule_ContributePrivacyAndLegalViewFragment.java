/*
 * Declares the subcomponent whose Builder is seeded with a PrivacyAndLegalViewFragment instance
 * and then injects that fragment's declared members into it.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributePrivacyAndLegalViewFragment {
  public interface PrivacyAndLegalViewFragmentSubcomponent extends AndroidInjector<PrivacyAndLegalViewFragment> {
    abstract class Builder extends AndroidInjector.Builder<PrivacyAndLegalViewFragment> {}
  }
}
