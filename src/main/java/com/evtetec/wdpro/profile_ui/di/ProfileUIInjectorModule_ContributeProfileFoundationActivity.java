/*
 * Gives ProfileFoundationActivity its own injection subcomponent and adds that subcomponent's
 * factory to the map of injector factories keyed by class.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileFoundationActivity;

/**
 * Binds the injector factory of the profile foundation activity subcomponent.
 */
@Module(subcomponents = ProfileUIInjectorModule_ContributeProfileFoundationActivity.ProfileFoundationActivitySubcomponent.class)
public abstract class ProfileUIInjectorModule_ContributeProfileFoundationActivity {
  private ProfileUIInjectorModule_ContributeProfileFoundationActivity() {}

  /**
   * Only one entry may exist for ProfileFoundationActivity's key; Dagger rejects a duplicate when
   * it builds the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileFoundationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFoundationActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileFoundationActivitySubcomponent extends AndroidInjector<ProfileFoundationActivity> {
    /**
     * create receives the activity instance and returns the subcomponent that will inject it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFoundationActivity> {
    }
  }
}
