/*
 * Sets up a subcomponent that injects ProfileStackActivity and maps its factory under that
 * activity's class in the injector factory map.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileStackActivity;

/**
 * Binds the injector factory of the profile stack activity subcomponent.
 */
@Module(subcomponents = ProfileUIInjectorModule_ContributeProfileStackActivity.ProfileStackActivitySubcomponent.class)
public abstract class ProfileUIInjectorModule_ContributeProfileStackActivity {
  private ProfileUIInjectorModule_ContributeProfileStackActivity() {}

  /**
   * The parameter type tells Dagger which factory to put in the map; the method itself is never
   * called.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileStackActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileStackActivitySubcomponent.Factory builder);

  /**
   * Its inject method performs member injection on one activity.
   */
  @Subcomponent
  public interface ProfileStackActivitySubcomponent extends AndroidInjector<ProfileStackActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileStackActivity> {
    }
  }
}
