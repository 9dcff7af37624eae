/*
 * Puts BaseRecyclerViewFragment's injector factory into the class-keyed map that a
 * DispatchingAndroidInjector reads. The injector finds the factory from the fragment's runtime
 * class and builds a subcomponent per instance to inject its members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseRecyclerViewFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesBaseRecyclerViewFragment.BaseRecyclerViewFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesBaseRecyclerViewFragment {
  private CommerceFragmentBuilderModule_ContributesBaseRecyclerViewFragment() {
  }

  /**
   * Keyed by the exact class, so a fragment subclassing BaseRecyclerViewFragment needs a separate
   * entry to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(BaseRecyclerViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseRecyclerViewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BaseRecyclerViewFragmentSubcomponent extends AndroidInjector<BaseRecyclerViewFragment> {

    /**
     * create(instance), inherited from AndroidInjector.Factory, binds the fragment into the
     * subcomponent it returns.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseRecyclerViewFragment> {
    }
  }
}
