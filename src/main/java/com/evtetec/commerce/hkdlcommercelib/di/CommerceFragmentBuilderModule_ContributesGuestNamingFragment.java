/*
 * Registers a factory for GuestNamingFragment in Dagger's multibound map of AndroidInjector
 * factories, keyed by class. A DispatchingAndroidInjector resolves it by the fragment's class and
 * creates a subcomponent that fills the fragment's @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.guest.GuestNamingFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesGuestNamingFragment.GuestNamingFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesGuestNamingFragment {
  private CommerceFragmentBuilderModule_ContributesGuestNamingFragment() {
  }

  /**
   * Only the exact runtime class matches, so subclasses of GuestNamingFragment get nothing from
   * this key.
   */
  @Binds
  @IntoMap
  @ClassKey(GuestNamingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GuestNamingFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so beyond the fragment every dependency comes from the parent.
   */
  @Subcomponent
  public interface GuestNamingFragmentSubcomponent extends AndroidInjector<GuestNamingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GuestNamingFragment> {
    }
  }
}
