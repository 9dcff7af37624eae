/*
 * Declares a subcomponent for ProfileWalletIdActivity and registers its factory in the class-keyed
 * map used to inject Android classes.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.wdpro.profile_ui.wallet.ProfileWalletIdActivity;

/**
 * Binds the injector factory of the profile wallet id activity subcomponent.
 */
@Module(subcomponents = ProfileUIInjectorModule_ContributeProfileWalletIdActivity.ProfileWalletIdActivitySubcomponent.class)
public abstract class ProfileUIInjectorModule_ContributeProfileWalletIdActivity {
  private ProfileUIInjectorModule_ContributeProfileWalletIdActivity() {}

  /**
   * No body is needed: the map value is the subcomponent factory itself, stored under
   * ProfileWalletIdActivity's class key.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileWalletIdActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileWalletIdActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileWalletIdActivitySubcomponent extends AndroidInjector<ProfileWalletIdActivity> {
    /**
     * create takes the activity and yields the subcomponent whose inject fills it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileWalletIdActivity> {
    }
  }
}
