/*
 * Registers a subcomponent factory for CheckoutFragment in Dagger's class-keyed AndroidInjector
 * factory map. A DispatchingAndroidInjector finds it by the fragment's class and builds a
 * subcomponent that fills the fragment's @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckoutFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesCheckoutFragment.CheckoutFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesCheckoutFragment {
  private CommerceFragmentBuilderModule_ContributesCheckoutFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CheckoutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckoutFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so dependencies beyond the fragment come from the parent.
   */
  @Subcomponent
  public interface CheckoutFragmentSubcomponent extends AndroidInjector<CheckoutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckoutFragment> {
    }
  }
}
