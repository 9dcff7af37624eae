/*
 * Declares the subcomponent and Builder used to inject members into a SplashActivity instance
 * after seeding it.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.activities.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeSplashActivity {
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
