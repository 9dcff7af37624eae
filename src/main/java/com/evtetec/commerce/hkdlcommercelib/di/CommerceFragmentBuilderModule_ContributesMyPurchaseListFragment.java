/*
 * Adds a factory for MyPurchaseListFragment to Dagger's class-keyed AndroidInjector factory map. A
 * DispatchingAndroidInjector finds it by the fragment's runtime class and creates one subcomponent
 * per instance to fill its @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.list.MyPurchaseListFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesMyPurchaseListFragment.MyPurchaseListFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesMyPurchaseListFragment {
  private CommerceFragmentBuilderModule_ContributesMyPurchaseListFragment() {
  }

  /**
   * Keyed by the exact class, so a subclass of MyPurchaseListFragment needs its own entry to be
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(MyPurchaseListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPurchaseListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MyPurchaseListFragmentSubcomponent extends AndroidInjector<MyPurchaseListFragment> {
    /**
     * create(instance) is inherited and binds the fragment into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPurchaseListFragment> {
    }
  }
}
