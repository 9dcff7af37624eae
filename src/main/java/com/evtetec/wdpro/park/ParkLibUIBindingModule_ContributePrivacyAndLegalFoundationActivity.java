/*
 * Declares the subcomponent whose Builder is seeded with a PrivacyAndLegalFoundationActivity
 * instance and then injects that activity's declared members into it before use.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.activities.PrivacyAndLegalFoundationActivity;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributePrivacyAndLegalFoundationActivity {
  public interface PrivacyAndLegalFoundationActivitySubcomponent
      extends AndroidInjector<PrivacyAndLegalFoundationActivity> {
    abstract class Builder extends AndroidInjector.Builder<PrivacyAndLegalFoundationActivity> {}
  }
}
