/*
 * Contributes MyPurchasePagerFragment's injector factory to the multibound map of AndroidInjector
 * factories, keyed by class. A DispatchingAndroidInjector resolves it from the fragment's class
 * and builds a subcomponent that injects that fragment's members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.list.MyPurchasePagerFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesMyPurchasePagerFragment.MyPurchasePagerFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesMyPurchasePagerFragment {
  private CommerceFragmentBuilderModule_ContributesMyPurchasePagerFragment() {
  }

  /**
   * The lookup matches the exact runtime class only, so MyPurchasePagerFragment's subclasses are
   * not injected through this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MyPurchasePagerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPurchasePagerFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so dependencies other than the fragment come from the parent component.
   */
  @Subcomponent
  public interface MyPurchasePagerFragmentSubcomponent extends AndroidInjector<MyPurchasePagerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPurchasePagerFragment> {
    }
  }
}
