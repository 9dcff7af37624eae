/*
 * Registers OnePlatformListFragment's subcomponent factory in Dagger's class-keyed map of injector
 * factories. A DispatchingAndroidInjector picks it from the fragment's runtime class and creates a
 * fresh subcomponent per instance to fill its @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.OnePlatformListFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesOnePlatformListFragment.OnePlatformListFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesOnePlatformListFragment {
  private CommerceFragmentBuilderModule_ContributesOnePlatformListFragment() {
  }

  /**
   * Only OnePlatformListFragment's exact class matches this key; a subclass would need an entry of
   * its own.
   */
  @Binds
  @IntoMap
  @ClassKey(OnePlatformListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnePlatformListFragmentSubcomponent.Factory builder);

  /**
   * Only the fragment and the parent's bindings are available, as no modules are declared.
   */
  @Subcomponent
  public interface OnePlatformListFragmentSubcomponent extends AndroidInjector<OnePlatformListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnePlatformListFragment> {
    }
  }
}
