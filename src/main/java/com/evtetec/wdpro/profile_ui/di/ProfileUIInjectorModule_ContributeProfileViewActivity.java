/*
 * Adds ProfileViewActivity to the class-keyed map of injector factories through a subcomponent
 * created for that activity alone.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity;

/**
 * Binds the injector factory of the profile view activity subcomponent.
 */
@Module(subcomponents = ProfileUIInjectorModule_ContributeProfileViewActivity.ProfileViewActivitySubcomponent.class)
public abstract class ProfileUIInjectorModule_ContributeProfileViewActivity {
  private ProfileUIInjectorModule_ContributeProfileViewActivity() {}

  /**
   * ProfileViewActivity's key must appear once in the map; a repeated key makes graph construction
   * fail.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileViewActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileViewActivitySubcomponent extends AndroidInjector<ProfileViewActivity> {
    /**
     * Factory adds nothing to AndroidInjector.Factory; its create method builds the subcomponent
     * for a given activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileViewActivity> {
    }
  }
}
