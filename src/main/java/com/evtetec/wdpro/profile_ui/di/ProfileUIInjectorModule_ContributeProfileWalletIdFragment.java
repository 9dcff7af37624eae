/*
 * Makes ProfileWalletIdFragment injectable by declaring its own subcomponent and entering that
 * subcomponent's factory in the class-keyed injector factory map.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.wdpro.profile_ui.wallet.ProfileWalletIdFragment;

/**
 * Binds the injector factory of the profile wallet id fragment subcomponent.
 */
@Module(subcomponents = ProfileUIInjectorModule_ContributeProfileWalletIdFragment.ProfileWalletIdFragmentSubcomponent.class)
public abstract class ProfileUIInjectorModule_ContributeProfileWalletIdFragment {
  private ProfileUIInjectorModule_ContributeProfileWalletIdFragment() {}

  /**
   * ProfileWalletIdFragment's key may appear in only one binding; a duplicate stops Dagger from
   * building the graph, and subclasses are not matched by it.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileWalletIdFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileWalletIdFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileWalletIdFragmentSubcomponent extends AndroidInjector<ProfileWalletIdFragment> {
    /**
     * Declares no methods beyond AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileWalletIdFragment> {
    }
  }
}
