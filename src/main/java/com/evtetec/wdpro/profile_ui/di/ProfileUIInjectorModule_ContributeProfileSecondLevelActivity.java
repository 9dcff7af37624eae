/*
 * Wires injection for ProfileSecondLevelActivity through a dedicated subcomponent whose factory is
 * entered in the class-keyed injector factory map.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileSecondLevelActivity;

/**
 * Binds the injector factory of the profile second level activity subcomponent.
 */
@Module(subcomponents = ProfileUIInjectorModule_ContributeProfileSecondLevelActivity.ProfileSecondLevelActivitySubcomponent.class)
public abstract class ProfileUIInjectorModule_ContributeProfileSecondLevelActivity {
  /**
   * The private constructor blocks instantiation; only the abstract binding matters.
   */
  private ProfileUIInjectorModule_ContributeProfileSecondLevelActivity() {}

  /**
   * The key is the exact class, so an injector lookup for a subclass of ProfileSecondLevelActivity
   * does not reach this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileSecondLevelActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileSecondLevelActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileSecondLevelActivitySubcomponent extends AndroidInjector<ProfileSecondLevelActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileSecondLevelActivity> {
    }
  }
}
