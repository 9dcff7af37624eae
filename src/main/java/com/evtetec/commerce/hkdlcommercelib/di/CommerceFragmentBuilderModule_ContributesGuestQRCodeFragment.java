/*
 * Puts GuestQRCodeFragment's subcomponent factory into the class-keyed map that a
 * DispatchingAndroidInjector reads. The injector looks it up from the fragment's runtime class and
 * builds a fresh subcomponent per instance to inject it.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.guest.GuestQRCodeFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesGuestQRCodeFragment.GuestQRCodeFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesGuestQRCodeFragment {
  private CommerceFragmentBuilderModule_ContributesGuestQRCodeFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(GuestQRCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GuestQRCodeFragmentSubcomponent.Factory builder);

  /**
   * Provides only the fragment plus bindings visible from the parent, since no modules are listed.
   */
  @Subcomponent
  public interface GuestQRCodeFragmentSubcomponent extends AndroidInjector<GuestQRCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GuestQRCodeFragment> {
    }
  }
}
