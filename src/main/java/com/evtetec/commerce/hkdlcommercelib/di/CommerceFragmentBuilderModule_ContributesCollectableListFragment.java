/*
 * Contributes CollectableListFragment's subcomponent factory to Dagger's class-keyed map of
 * injector factories. A DispatchingAndroidInjector looks it up by the fragment's class and builds
 * a fresh subcomponent that fills the fragment's @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.collectable.CollectableListFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesCollectableListFragment.CollectableListFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesCollectableListFragment {
  private CommerceFragmentBuilderModule_ContributesCollectableListFragment() {
  }

  /**
   * The lookup key is the exact runtime class, so only CollectableListFragment itself resolves
   * here.
   */
  @Binds
  @IntoMap
  @ClassKey(CollectableListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CollectableListFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent can provide only the fragment and its parent's bindings, since it declares no
   * modules.
   */
  @Subcomponent
  public interface CollectableListFragmentSubcomponent extends AndroidInjector<CollectableListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CollectableListFragment> {
    }
  }
}
