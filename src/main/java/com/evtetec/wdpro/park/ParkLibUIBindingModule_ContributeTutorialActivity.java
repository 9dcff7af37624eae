/*
 * Declares the subcomponent and Builder that inject dependencies into a TutorialActivity instance
 * once it is seeded.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.tutorial.TutorialActivity;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeTutorialActivity {
  public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
    abstract class Builder extends AndroidInjector.Builder<TutorialActivity> {}
  }
}
