/*
 * Adds AnimatedNavHostFragment's subcomponent factory to Dagger's class-keyed map of
 * AndroidInjector factories. A DispatchingAndroidInjector resolves it from the fragment's runtime
 * class and builds a fresh subcomponent for each fragment it injects.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.base.AnimatedNavHostFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesAnimatedNavHostFragment.AnimatedNavHostFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesAnimatedNavHostFragment {
  private CommerceFragmentBuilderModule_ContributesAnimatedNavHostFragment() {
  }

  /**
   * Matching is on the exact class, so a subclass of AnimatedNavHostFragment gets nothing from
   * this key and needs its own.
   */
  @Binds
  @IntoMap
  @ClassKey(AnimatedNavHostFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AnimatedNavHostFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so apart from the fragment itself every dependency comes from the
   * parent component.
   */
  @Subcomponent
  public interface AnimatedNavHostFragmentSubcomponent extends AndroidInjector<AnimatedNavHostFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AnimatedNavHostFragment> {
    }
  }
}
