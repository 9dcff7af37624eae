/*
 * Adds a subcomponent factory for DPASectionDetailFragment to the class-keyed map of
 * AndroidInjector factories. A DispatchingAndroidInjector picks it by the fragment's class and
 * creates a fresh subcomponent that injects that fragment.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.dpa.detail.DPASectionDetailFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesDpaSectionDetailFragment.DPASectionDetailFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesDpaSectionDetailFragment {
  private CommerceFragmentBuilderModule_ContributesDpaSectionDetailFragment() {
  }

  /**
   * Keyed by the exact runtime class; a subclass of DPASectionDetailFragment is not covered by
   * this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(DPASectionDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DPASectionDetailFragmentSubcomponent.Factory builder);

  /**
   * Only the fragment and the parent component's bindings are reachable, as no modules are listed.
   */
  @Subcomponent
  public interface DPASectionDetailFragmentSubcomponent extends AndroidInjector<DPASectionDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DPASectionDetailFragment> {
    }
  }
}
